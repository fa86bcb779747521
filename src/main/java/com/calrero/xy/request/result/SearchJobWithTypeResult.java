/*
 * Returns job categories under data.categories, each with a number, a string code and a name.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class SearchJobWithTypeResult extends BaseResult {
    public SearchJobWithTypeParent data;

    public static class SearchJobWithTypeParent {
        public List<SearchJobWithCommonData> categories;
    }

    public static class SearchJobWithCommonData {
        /**
         * 职位类别编号
         */
        public int intCode;
        /**
         * A string form of the code, held next to intCode; nothing here keeps the two in step.
         */
        public String code;
        /**
         * 职位类别名称
         */
        public String name;

    }

}
