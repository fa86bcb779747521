/*
 * The payload is a single photo string nested under data.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class UpLoadPhotoResult extends BaseResult {
    public Data data;

    public static class Data {
        public String photo;

    }
}
