/*
 * Models a response whose data holds xyProjectExpList, a list of FindResumeResult.XyProject
 * entries. It sits on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class Apply4NetFindProject4ResumeResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before calling its toString.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{
        public List<FindResumeResult.XyProject> xyProjectExpList;

        /**
         * Prints "null" when the project list is absent.
         */
        @Override
        public String toString() {
            return "ResultData{" +
                    "xyProjectExpList=" + (xyProjectExpList==null?"null":xyProjectExpList.toString()) +
                    '}';
        }
    }
}
