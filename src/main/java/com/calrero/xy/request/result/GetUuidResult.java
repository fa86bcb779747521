/*
 * Response type whose one field of its own, data, wraps a single uuid string read through getData.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * 设备 uuid: data.uuid
 */
public class GetUuidResult extends BaseResult {
    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public static class ResultData {
        public String uuid;
    }
}
