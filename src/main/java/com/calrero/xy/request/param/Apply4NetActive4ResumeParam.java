/*
 * Holds one club activity entry for a resume as public fields, each marked with FieldMarker.
 * toString prints all seven fields in declaration order.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetActive4ResumeParam extends BaseBean {

    @FieldMarker
    public Long   xysa_id;                 //社团活动id
    @FieldMarker
    public String xysa_name;               //社团名称
    @FieldMarker
    public String xysa_start;              //开始时间
    @FieldMarker
    public String xysa_end;                //结束时间
    @FieldMarker
    public String xysa_school;
    @FieldMarker
    public String xysa_school_name;        //学校名称
    @FieldMarker
    public String xysa_desc;              //描述

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name prints as xysa_name='null',
        // which looks the same as the literal text null.
        return "Apply4NetActive4ResumeParam{" +
                "xysa_id=" + xysa_id +
                ", xysa_name='" + xysa_name + '\'' +
                ", xysa_start='" + xysa_start + '\'' +
                ", xysa_end='" + xysa_end + '\'' +
                ", xysa_school='" + xysa_school + '\'' +
                ", xysa_school_name='" + xysa_school_name + '\'' +
                ", xysa_desc='" + xysa_desc + '\'' +
                '}';
    }
}
