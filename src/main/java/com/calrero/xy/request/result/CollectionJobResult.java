/*
 * Models a response holding a list of saved jobs: the top-level data field wraps a ResultData,
 * which in turn wraps the list of JobCollection entries, so the list is reached as data.data. Each
 * level's toString checks for null before printing, so logging a partly filled response does not
 * throw.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

/**
 * 职位收藏列表返回结果
 */
public class CollectionJobResult extends BaseResult {
    public ResultData data;

    @Override
    public String toString() {
        return "LoginResult [data="
                + (data == null ? "data==null" : data.toString())
                + "]";
    }

    public static class ResultData {
        /**
         * Stays null when the payload has no list, which the toString above prints as
         * "data==null".
         */
        public List<JobCollection> data;

        @Override
        public String toString() {
            return "ResultData{" +
                    "data=" + (data == null ? "data==null" : data.toString()) +
                    '}';
        }
    }

    public static class JobCollection {
        /**
         * A primitive long, so a missing id reads as 0 rather than null.
         */
        public long job_id;
        public String xyjob_title;
        public String xyjob_url;
        /**
         * 职位状态
         */
        public String xyjob_status;
        public String xycomp_name;
        public String xyjob_dq;
        /**
         * Kept as a string, so any range or currency text passes through unparsed.
         */
        public String salary;

        @Override
        public String toString() {
            return "JobCollection{" +
                    "job_id=" + job_id +
                    ", xyjob_title='" + xyjob_title + '\'' +
                    ", xyjob_url='" + xyjob_url + '\'' +
                    ", xyjob_status='" + xyjob_status + '\'' +
                    ", xycomp_name='" + xycomp_name + '\'' +
                    ", xyjob_dq='" + xyjob_dq + '\'' +
                    ", salary='" + salary + '\'' +
                    '}';
        }
    }
}
