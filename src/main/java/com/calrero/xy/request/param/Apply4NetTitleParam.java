/*
 * Combines a job id with xysd_* values and a list of Apply4NetColumn, all FieldMarker fields
 * assigned directly by callers; unlike Apply4NetTitle4ResumeParam it uses xysd_duty_code,
 * start_date and end_date.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetTitleParam extends BaseBean {
    /**
     * jobId is primitive and defaults to 0, while xysd_id is a boxed Long that defaults to null.
     */
    @FieldMarker public long       jobId;
    @FieldMarker public Long xysd_id;
    @FieldMarker public String xysd_duty_code;
    @FieldMarker public String xysd_duty_name;
    @FieldMarker public String start_date;
    @FieldMarker public String end_date;
    @FieldMarker public String xysd_school;
    @FieldMarker public String xysd_school_name;
    @FieldMarker public String xysd_desc;
    @FieldMarker public List<Apply4NetColumn> columns;

    @Override
    public String toString() {
        // jobId is left out of this text; columns goes through its own toString, or prints "null"
        // when unset.
        return "Apply4NetTitleParam{" +
                "xysd_id=" + xysd_id +
                ", xysd_duty_code='" + xysd_duty_code + '\'' +
                ", xysd_duty_name='" + xysd_duty_name + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", xysd_school='" + xysd_school + '\'' +
                ", xysd_school_name='" + xysd_school_name + '\'' +
                ", xysd_desc='" + xysd_desc + '\'' +
                ", columns=" + columns +
                '}';
    }
}
