/*
 * Returns a list of job categories under data.orders, using the same element type as
 * SearchJobWithTypeResult.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class SearchJobWithSortResult extends BaseResult {
    public SearchJobWithSortParent data;

    public static class SearchJobWithSortParent {
        public List<SearchJobWithTypeResult.SearchJobWithCommonData> orders;
    }
}
