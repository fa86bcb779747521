/*
 * Holds a passport login response: a data block with lt_auth and the user name, id, vip and photo
 * strings, an extra message field, and the flag, msg and code fields inherited from BaseResult.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class PassPortLoginResult extends BaseResult {

    public ResultData data;
    public String message;

    public PassPortLoginResult() {
        super();
    }
    @Override
    public String toString() {
        super.toString();
        // Uses "null" for a missing data block and then appends the inherited flag, msg and code;
        // the message field is never printed.
        return "LoginResult [data="
                + (data == null ? "null" : data.toString())
                + "flag="+this.flag+", msg='" + this.msg + '\'' +", code='" + this.code + '\''+" ]";
    }

    public static class ResultData {

        public ResultData() {

        }

        public String lt_auth;
        public String user_name;
        public String user_id;
        public String user_vip;
        public String user_photo;

        @Override
        public String toString() {
            // Prints every field, so a value that was never set shows as 'null' in quotes.
            return "ResultData{" +
                    "lt_auth='" + lt_auth + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_vip='" + user_vip + '\'' +
                    ", user_photo='" + user_photo + '\'' +
                    '}';
        }
    }
}
