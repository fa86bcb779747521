/*
 * Carries a club activity tied to a jobId, plus a list of custom Apply4NetColumn code/value pairs,
 * each field marked with FieldMarker. toString prints every field except jobId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetActiveParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public Long   xysa_id;                 //社团活动id
    @FieldMarker
    public String xysa_name;               //社团名称
    @FieldMarker
    public String start_date;              //开始时间
    @FieldMarker
    public String end_date;                //结束时间
    @FieldMarker
    public String xysa_school;
    @FieldMarker
    public String xysa_school_name;        //学校名称
    @FieldMarker
    public String xysa_desc;              //描述
    @FieldMarker
    public List<Apply4NetColumn> columns;  //自定义字段列表

    @Override
    public String toString() {
        return "Apply4NetActiveParam{" +
                "xysa_id=" + xysa_id +
                ", xysa_name='" + xysa_name + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", xysa_school='" + xysa_school + '\'' +
                ", xysa_school_name='" + xysa_school_name + '\'' +
                ", xysa_desc='" + xysa_desc + '\'' +
                ", columns=" + columns +
                '}';
    }
}
