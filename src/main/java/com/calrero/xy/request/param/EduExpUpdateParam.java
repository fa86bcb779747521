/*
 * Holds one xyedu_* record: id, start and end text, school name and code, special and education.
 * Values are set only through the seven-argument constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class EduExpUpdateParam extends BaseBean {
    @FieldMarker
    public long xyedu_id;
    @FieldMarker
    public String xyedu_start;
    @FieldMarker
    public String xyedu_end;
    @FieldMarker
    public String xyedu_school;
    @FieldMarker
    public String xyedu_school_code;
    @FieldMarker
    public String xyedu_special;
    @FieldMarker
    public String xyedu_education;

    /**
     * Arguments follow field order, and all after the id are Strings, so swapping two of them
     * still compiles; call sites must keep to this order.
     */
    public EduExpUpdateParam(long xyedu_id, String xyedu_start, String xyedu_end, String xyedu_school, String xyedu_school_code, String xyedu_special, String xyedu_education) {
        this.xyedu_id = xyedu_id;
        this.xyedu_start = xyedu_start;
        this.xyedu_end = xyedu_end;
        this.xyedu_school = xyedu_school;
        this.xyedu_school_code = xyedu_school_code;
        this.xyedu_special = xyedu_special;
        this.xyedu_education = xyedu_education;
    }
}
