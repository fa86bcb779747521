/*
 * Wraps one BannerResultData object as this response's data.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class BannerResult extends BaseResult {

    public BannerResultData data;

}
