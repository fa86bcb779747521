package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

/**
 * A flat list of name/value pairs (the education levels of /const/getEducations.json); it is also
 * cached as Gson JSON under "getEducations".
 */
public class NameValuesResult extends BaseResult {

    public ResultData data;

    public ResultData getData() {
        return data;
    }

    public static class ResultData {
        public List<NameVal> values;
    }

    public static class NameVal {
        public String name;
        public String val;
    }
}
