/*
 * Models the reply to an application submit. It carries an ok flag, the job id, a company link, a
 * feedback message, a flag for grouping missing modules and the text for the apply button. All of
 * these sit on a ResultData that extends FindApplyInfoResult.BaseFrom.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class Apply4NetSubmitResult extends BaseResult {

    public ResultData data;

    /**
     * Checks data for null before printing it, so a reply without data still logs.
     */
    @Override public String toString() {
        return "LoginResult [data=" + ((null == data) ? "data==null"
                : data.toString()) + "]";
    }

    public static class ResultData extends FindApplyInfoResult.BaseFrom{

        public String isOk;//isOk:标识符

        /**
         * A plain long, so it reads 0 when the reply carries no job id.
         */
        public long jobId;//jobId:职位id

        public String urlLookUpEcomp;// urlLookUpEcomp:查看企业网址

        public String message;// message:反馈信息

        public String isMissGroup;// isMissGroup:是否需要将缺失模块分组

        public String buttonTitle;//申请按钮上的tips信息

        /**
         * Wraps every string field in quotes and prints jobId bare. A null string shows as 'null'
         * rather than throwing.
         */
        @Override
        public String toString() {
            return "ResultData{" +
                    "isOk='" + isOk + '\'' +
                    ", jobId=" + jobId +
                    ", urlLookUpEcomp='" + urlLookUpEcomp + '\'' +
                    ", message='" + message + '\'' +
                    ", isMissGroup='" + isMissGroup + '\'' +
                    ", buttonTitle='" + buttonTitle + '\'' +
                    '}';
        }
    }
}
