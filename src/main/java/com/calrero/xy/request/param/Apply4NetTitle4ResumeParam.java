/*
 * Holds one set of xysd_* values: an id, xysd_duty and its name, start and end text, school code
 * and name, and a description. All are public FieldMarker fields with no constructor, so callers
 * assign them directly.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetTitle4ResumeParam extends BaseBean {
    /**
     * xysd_id is a boxed Long, so it stays null until set, unlike a primitive id that would
     * default to 0.
     */
    @FieldMarker public Long xysd_id;
    @FieldMarker public String xysd_duty;
    @FieldMarker public String xysd_duty_name;
    @FieldMarker public String xysd_start;
    @FieldMarker public String xysd_end;
    @FieldMarker public String xysd_school;
    @FieldMarker public String xysd_school_name;
    @FieldMarker public String xysd_desc;


    @Override
    public String toString() {
        return "Apply4NetTitle4ResumeParam{" +
                "xysd_id=" + xysd_id +
                ", xysd_duty='" + xysd_duty + '\'' +
                ", xysd_duty_name='" + xysd_duty_name + '\'' +
                ", xysd_start='" + xysd_start + '\'' +
                ", xysd_end='" + xysd_end + '\'' +
                ", xysd_school='" + xysd_school + '\'' +
                ", xysd_school_name='" + xysd_school_name + '\'' +
                ", xysd_desc='" + xysd_desc + '\'' +
                '}';
    }
}
