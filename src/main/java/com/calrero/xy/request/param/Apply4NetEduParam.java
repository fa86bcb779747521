/*
 * Carries one education entry for a resume and a job, plus custom columns. School, specialty type,
 * specialty kind and education level each come as a code field paired with a name field. toString
 * builds its text with a StringBuilder and leaves jobId out.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetEduParam extends BaseBean {
    @FieldMarker
    public long res_id;
    @FieldMarker
    public long isMiss;
    @FieldMarker
    public List<Apply4NetColumn> columns;
    @FieldMarker
    public long xyedu_id;
    @FieldMarker
    public String xyedu_school_code;
    @FieldMarker
    public String xyedu_school;
    @FieldMarker
    public String start_date;
    @FieldMarker
    public String end_date;
    @FieldMarker
    public String xyedu_special;
    @FieldMarker
    public String xyedu_special_type_code;
    @FieldMarker
    public String xyedu_special_type_name;
    @FieldMarker
    public String xyedu_special_kind_code;
    @FieldMarker
    public String xyedu_special_kind_name;
    @FieldMarker
    public String xyedu_education_code;
    @FieldMarker
    public String xyedu_education_name;
    @FieldMarker
    public long jobId;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Apply4NetEduParam{");
        // Long and list values are appended bare, while strings get explicit quote characters
        // around them. For example, res_id 12, isMiss 0 and null columns start the text as
        // Apply4NetEduParam{res_id=12, isMiss=0, columns=null.
        sb.append("res_id=").append(res_id);
        sb.append(", isMiss=").append(isMiss);
        sb.append(", columns=").append(columns);
        sb.append(", xyedu_id=").append(xyedu_id);
        sb.append(", xyedu_school_code='").append(xyedu_school_code).append('\'');
        sb.append(", xyedu_school='").append(xyedu_school).append('\'');
        sb.append(", start_date='").append(start_date).append('\'');
        sb.append(", end_date='").append(end_date).append('\'');
        sb.append(", xyedu_special='").append(xyedu_special).append('\'');
        sb.append(", xyedu_special_type_code='").append(xyedu_special_type_code).append('\'');
        sb.append(", xyedu_special_type_name='").append(xyedu_special_type_name).append('\'');
        sb.append(", xyedu_special_kind_code='").append(xyedu_special_kind_code).append('\'');
        sb.append(", xyedu_special_kind_name='").append(xyedu_special_kind_name).append('\'');
        sb.append(", xyedu_education_code='").append(xyedu_education_code).append('\'');
        sb.append(", xyedu_education_name='").append(xyedu_education_name).append('\'');
        sb.append(", columns=").append(columns);
        sb.append('}');
        return sb.toString();
    }
}
