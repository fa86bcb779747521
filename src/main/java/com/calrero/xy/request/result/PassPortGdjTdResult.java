/*
 * Holds the response of the script fetch made by JSSafeWebView: the data block's c is the script
 * text injected into the page, and its v is kept as that script's version.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class PassPortGdjTdResult extends BaseResult {

    public ResultData data;
    public PassPortGdjTdResult() {
        super();
    }
    @Override
    public String toString() {
        // Prints only the data block, writing data==null when it is absent.
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }

    public static class ResultData {

        public ResultData() {

        }

        /**
         * Copied into JSSafeWebView.jsVersion and passed along with every onSuccess report.
         */
        public String v;
        public String c;

        @Override
        public String toString() {
            return "ResultData{" +
                    "v='" + v + "'" +
                    "c='" + c +
                    "'}";
        }
    }
}
