/*
 * Models a response whose data holds groupDatas, a list of FindApplyInfoResult.XyLanguageAbility
 * entries. It sits on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class Apply4NetFindLanguageResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before calling its toString.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{
        public List<FindApplyInfoResult.XyLanguageAbility> groupDatas;

        /**
         * Labels its output with the outer class name and prints "null" when the list is absent.
         */
        @Override
        public String toString() {
            return "Apply4NetFindLanguageResult{" +
                    "groupDatas=" + (groupDatas==null?"null":groupDatas.toString()) +
                    '}';
        }
    }
}
