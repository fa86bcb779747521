/*
 * Models a response whose data holds xySchoolDutyList, a list of FindResumeResult.XySchoolDuty
 * entries. It sits on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class Apply4NetFindTitle4ResumeResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before calling its toString.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{
        public List<FindResumeResult.XySchoolDuty> xySchoolDutyList;

        /**
         * Uses the outer class name and square brackets in its output. When the list is missing it
         * prints the marker "xySchoolDutyList==null" instead of "null".
         */
        @Override
        public String toString() {
            return "Apply4NetFindTitle4ResumeResult"+
                    " [" +
                    "xySchoolDutyList="
                    + (xySchoolDutyList == null?"xySchoolDutyList==null":xySchoolDutyList.toString())
                    +
                    "]";
        }
    }
}
