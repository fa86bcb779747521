/*
 * Holds a passport auto-login response read by the HTTP client: the fields inherited from
 * BaseResult plus an optional data block that carries one lt_auth string.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class PassPortAutoLoginResult extends BaseResult {

    public ResultData data;
    public PassPortAutoLoginResult() {
        super();
    }
    /**
     * Prints only the data block, writing data==null when it is absent; the inherited fields are
     * not shown.
     */
    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }

    public static class ResultData {

        public ResultData() {

        }

        public String lt_auth;

        @Override
        public String toString() {
            return "ResultData{" +
                    "lt_auth='" + lt_auth + '\'' +
                    '}';
        }
    }
}
