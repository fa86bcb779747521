/*
 * Holds a passport response whose data block carries a single vf string, printed by toString or
 * shown as data==null when the block is absent.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class PassPortVFResult extends BaseResult {

    public ResultData data;
    public PassPortVFResult() {
        super();
    }
    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }

    public static class ResultData {

        public ResultData() {

        }

        public String vf;

        @Override
        public String toString() {
            return "ResultData{" +
                    "vf='" + vf + '\'' +
                    '}';
        }
    }
}
