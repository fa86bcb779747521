/*
 * Models a resume completeness reading: a resume id, a percentage, a colour string and a message,
 * on top of the fields inherited from FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class FindIntegrityResult extends BaseResult {
    public ResultData data;

    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }


    public static class ResultData extends FindApplyInfoResult.BaseFrom {
        public long res_id;
        /**
         * A plain int with no range check here, so values outside 0 to 100 pass through unchanged.
         */
        public int percent;
        /**
         * Kept as a raw string; nothing in this class parses or checks its format.
         */
        public String color;
        public String msg;

        @Override
        public String toString() {
            return "ResultData{" +
                    "res_id=" + res_id +
                    ", percent=" + percent +
                    ", color='" + color + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

}
