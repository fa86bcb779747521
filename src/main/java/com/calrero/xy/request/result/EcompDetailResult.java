/*
 * Holds the detail of one enterprise behind a private data field with a getter and setter;
 * toString prints the nested ResultData, or a placeholder when it is null.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * 企业详情
 */
public class EcompDetailResult extends BaseResult {
    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }

    /**
     * A non-static inner class, so creating one needs an enclosing EcompDetailResult instance.
     */
    public class ResultData {
        /**
         * A primitive long that reads as 0 when the id is absent; the other fields stay null.
         */
        public long ecompId;
        public String logo;
        public String name;
        public String address;
        public String introduction;

        @Override
        public String toString() {
            return "ResultData [ecompId=" + ecompId + ", logo=" + logo
                    + ", name=" + name + ", address=" + address
                    + ", introduction=" + introduction + "]";
        }

    }
}
