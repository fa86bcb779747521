/*
 * Collects miscellaneous application answers as strings, with custom columns and a jobId. toString
 * prints the six string fields only, leaving out columns and jobId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetOtherParam extends BaseBean {
    @FieldMarker
    public String isAcceptDeployment;
    @FieldMarker
    public String kithAndKin;
    @FieldMarker
    public String kithAndKinDept;
    @FieldMarker
    public String kithAndKinName;
    @FieldMarker
    public String info_from;
    @FieldMarker
    public String info_from_name;
    @FieldMarker
    public List<Apply4NetColumn> columns;
    @FieldMarker
    public long jobId;

    @Override
    public String toString() {
        return "Apply4NetOtherParam{" +
                "isAcceptDeployment='" + isAcceptDeployment + '\'' +
                ", kithAndKin='" + kithAndKin + '\'' +
                ", kithAndKinDept='" + kithAndKinDept + '\'' +
                ", kithAndKinName='" + kithAndKinName + '\'' +
                ", info_from='" + info_from + '\'' +
                ", info_from_name='" + info_from_name + '\'' +
                '}';
    }
}
