/*
 * Holds a jobId and a list of wish entries, each a nested MyWhis with a job id, order, job title
 * and status. toString prints only the list, or null when it is unset.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetMyWhisParam extends BaseBean {
    @FieldMarker
    public long jobId;
    @FieldMarker
    public List<MyWhis> xyWishForms; //意愿集合


    @Override
    public String toString() {
        return "Apply4NetMyWhisParam{" +
                "xyWishForms=" + (xyWishForms == null ? "null" : xyWishForms.toString()) +
                '}';
    }

    /**
     * A static nested class, so instances need no enclosing Apply4NetMyWhisParam. It does not
     * extend BaseBean, though its fields carry FieldMarker.
     */
    public static class MyWhis {

        /**
         * Leaves job_id and order at 0 and both strings null.
         */
        public MyWhis() {
        }

        /**
         * Takes boxed Longs but stores them in primitive longs, so passing null for job_id or
         * order throws NullPointerException on unboxing.
         */
        public MyWhis(Long job_id, Long order, String xyjob_title, String status) {
            this.job_id = job_id;
            this.order = order;
            this.xyjob_title = xyjob_title;
            this.status = status;
        }

        @FieldMarker
        public long job_id; //岗位编号
        @FieldMarker
        public long order;//	排序顺序
        @FieldMarker
        public String xyjob_title; //岗位名称
        @FieldMarker
        public String status;//状态



        @Override
        public String toString() {
            return "MyWhis{" +
                    "job_id=" + job_id +
                    ", order=" + order +
                    ", xyjob_title='" + xyjob_title + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
