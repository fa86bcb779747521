/*
 * One family member entry with its own id, a jobId and custom columns. In toString the strings
 * print quoted, the columns list prints null when unset, and jobId is left out.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetFamilyParam extends BaseBean {
    @FieldMarker
    public Long xyf_id;
    @FieldMarker
    public String xyf_name; //姓名
    @FieldMarker
    public String xyf_relation;//应聘者关系code
    @FieldMarker
    public String xyf_workcomp;//工作单位
    @FieldMarker
    public String xyf_duty;//   职务
    @FieldMarker
    public String xyf_tel;//联系电话
    @FieldMarker
    public List<Apply4NetColumn> columns; //自定义字段列表
    @FieldMarker
    public long jobId;

    @Override
    public String toString() {
        return "Apply4NetFamilyParam{" +
                "xyf_id=" + xyf_id +
                ", xyf_name='" + xyf_name + '\'' +
                ", xyf_relation='" + xyf_relation + '\'' +
                ", xyf_workcomp='" + xyf_workcomp + '\'' +
                ", xyf_duty='" + xyf_duty + '\'' +
                ", xyf_tel='" + xyf_tel + '\'' +
                ", columns=" + (columns == null ? "null" : columns.toString()) +
                '}';
    }
}
