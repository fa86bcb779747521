/*
 * Carries one project experience entry for a job: a boxed id, project details, a dimension
 * code/name pair and custom columns. toString prints every field except jobId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetProjectParam extends BaseBean {
    @FieldMarker
    public Long xyproj_id;
    @FieldMarker
    public String xyproj_name;  //项目名称
    @FieldMarker
    public String xyproj_dimensions_code;    //项目维度code
    @FieldMarker
    public String xyproj_dimensions_name;    //项目维度名称
    @FieldMarker
    public String xyproj_role;               //项目中角色
    @FieldMarker
    public String start_date;              //开始时间
    @FieldMarker
    public String end_date;                //结束时间
    @FieldMarker
    public String xyproj_desc;              //描述
    @FieldMarker
    public List<Apply4NetColumn> columns;  //自定义字段列表
    @FieldMarker
    public long jobId;


    @Override
    public String toString() {
        return "Apply4NetProjectParam{" +
                "xyproj_id=" + xyproj_id +
                ", xyproj_name='" + xyproj_name + '\'' +
                ", xyproj_dimensions_code='" + xyproj_dimensions_code + '\'' +
                ", xyproj_dimensions_name='" + xyproj_dimensions_name + '\'' +
                ", xyproj_role='" + xyproj_role + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", xyproj_desc='" + xyproj_desc + '\'' +
                ", columns=" + columns +
                '}';
    }
}
