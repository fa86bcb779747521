/*
 * Models a response whose data holds xySchoolRewardList, a list of FindResumeResult.XySchoolReward
 * entries. It sits on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class Apply4NetFindReward4ResumeResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before printing it, so logging an empty response does not throw.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{
        public List<FindResumeResult.XySchoolReward> xySchoolRewardList;

        /**
         * Prints "null" when the reward list is absent.
         */
        @Override
        public String toString() {
            return "ResultData{" +
                    "xySchoolRewardList=" + (xySchoolRewardList==null?"null":xySchoolRewardList.toString()) +
                    '}';
        }
    }
}
