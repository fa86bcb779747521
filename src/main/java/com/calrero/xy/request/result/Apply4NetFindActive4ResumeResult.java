/*
 * Models a response whose data holds a list of school activities typed from FindResumeResult. That
 * list sits on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class Apply4NetFindActive4ResumeResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before printing it, so logging an empty response does not throw.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{
        public List<FindResumeResult.XySchoolActivity> xySchoolActivityList;

        /**
         * Prints "null" in place of a missing list.
         */
        @Override
        public String toString() {
            return "ResultData{" +
                    "xySchoolActivityList=" + (xySchoolActivityList==null?"null":xySchoolActivityList.toString()) +
                    '}';
        }
    }
}
