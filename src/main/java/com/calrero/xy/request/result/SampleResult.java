package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * Answer of the sample request (ApiEndpoints.helloUrl); SampleResultCallback reads nothing of it.
 */
public class SampleResult extends BaseResult {
}
