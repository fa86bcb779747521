/*
 * Holds one project entry in resume form. It uses xyproj_start/xyproj_end and a single
 * xyproj_dimension string instead of the code/name pair in Apply4NetProjectParam. It has no jobId
 * or columns, and toString prints all seven fields.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetResumeProjectParam extends BaseBean {

    @FieldMarker
    public Long   xyproj_id;
    @FieldMarker
    public String xyproj_name;
    @FieldMarker
    public String xyproj_role;              //项目角色
    @FieldMarker
    public String xyproj_start;              //项目开始时间
    @FieldMarker
    public String xyproj_end;              //项目结束时间
    @FieldMarker
    public String xyproj_desc;              //项目描述
    @FieldMarker
    public String xyproj_dimension;              //项目维度

    @Override
    public String toString() {
        return "Apply4NetResumeProjectParam{" +
                "xyproj_id=" + xyproj_id +
                ", xyproj_name='" + xyproj_name + '\'' +
                ", xyproj_role='" + xyproj_role + '\'' +
                ", xyproj_start='" + xyproj_start + '\'' +
                ", xyproj_end='" + xyproj_end + '\'' +
                ", xyproj_desc='" + xyproj_desc + '\'' +
                ", xyproj_dimension='" + xyproj_dimension + '\'' +
                '}';
    }
}
