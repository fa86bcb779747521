/*
 * Models the enterprises a user's resume applications went to, each with application and read
 * counts and a new flag. ResultData takes whatever fields FindApplyInfoResult.BaseFrom declares
 * and adds the list of entries. Each toString prints a placeholder for a null level instead of
 * throwing.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

/**
 * 我的简历申请/求职状态列表
 */
public class FindApplyEcompsListResult extends BaseResult {
    public ResultData data;

    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }

    /**
     * Shares the base type FindApplyInfoResult.BaseFrom with FindIntegrityResult.ResultData, so a
     * change there affects both results.
     */
    public static class ResultData extends FindApplyInfoResult.BaseFrom {
        public List<JobApplyEcompForm> data;

        @Override
        public String toString() {
            return "JobApplyEcompForm{" +
                    "data=" + (data == null ? "null" : data.toString()) +
                    '}';
        }
    }

    public static class JobApplyEcompForm {
        public long xyCompId;
        public String xyCompName;
        public String xyCompLogo;
        /**
         * applyNum and readNum are strings, so a caller must parse them before doing any
         * arithmetic.
         */
        public String applyNum;
        public String readNum;
        /**
         * A primitive boolean, so an absent flag reads as false.
         */
        public boolean isNew;

        @Override
        public String toString() {
            return "JobApplyEcompForm{" +
                    "xyCompId=" + xyCompId +
                    ", xyCompName='" + xyCompName + '\'' +
                    ", xyCompLogo='" + xyCompLogo + '\'' +
                    ", applyNum='" + applyNum + '\'' +
                    ", readNum='" + readNum + '\'' +
                    ", isNew=" + isNew +
                    '}';
        }
    }

}
