/*
 * Reuses the job entry type nested in SearchJobResult as its single data payload.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class IncomeJobDetailResult extends BaseResult{
    public SearchJobResult.SearchJobResultData data;
}
