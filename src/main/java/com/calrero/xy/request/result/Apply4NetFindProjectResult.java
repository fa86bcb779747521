/*
 * Models a response whose data holds groupDatas, a list of FindApplyInfoResult.XyProjectExp
 * entries. It sits on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class Apply4NetFindProjectResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before calling its toString.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{
        public List<FindApplyInfoResult.XyProjectExp> groupDatas;

        /**
         * Prints "null" when groupDatas is absent.
         */
        @Override
        public String toString() {
            return "ResultData{" +
                    "groupDatas=" + (groupDatas==null?"null":groupDatas.toString()) +
                    '}';
        }
    }
}
