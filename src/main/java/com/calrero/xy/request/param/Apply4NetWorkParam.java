/*
 * Holds one xypra_* record plus res_id, isMiss, jobId and a list of Apply4NetColumn. All are
 * public FieldMarker fields with no constructor, so callers assign each one directly.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetWorkParam extends BaseBean {
    @FieldMarker
    public long res_id;//简历ID
    /**
     * isMiss is a long, not a boolean, and is 0 until assigned.
     */
    @FieldMarker
    public long isMiss;//是否忽略
    @FieldMarker
    public long xypra_id;//实习经历ID
    @FieldMarker
    public long jobId;
    @FieldMarker
    public String xypra_compname;
    /**
     * Start and end are free text; this class checks no format on them.
     */
    @FieldMarker
    public String xypra_start;
    @FieldMarker
    public String xypra_end;
    @FieldMarker
    public String xypra_industry;//行业code
    @FieldMarker
    public String xypra_industry_name;//行业name
    @FieldMarker
    public String xypra_dept;
    @FieldMarker
    public String xypra_title;
    @FieldMarker
    public String xypra_workdesc;
    @FieldMarker
    public List<Apply4NetColumn> columns;

    @Override
    public String toString() {
        // Every field except jobId appears in the text; columns prints "null" when unset,
        // otherwise its own toString.
        return "Apply4NetWorkParam{" +
                "res_id=" + res_id +
                ", isMiss=" + isMiss +
                ", xypra_id=" + xypra_id +
                ", xypra_compname='" + xypra_compname + '\'' +
                ", xypra_start='" + xypra_start + '\'' +
                ", xypra_end='" + xypra_end + '\'' +
                ", xypra_industry='" + xypra_industry + '\'' +
                ", xypra_industry_name='" + xypra_industry_name + '\'' +
                ", xypra_dept='" + xypra_dept + '\'' +
                ", xypra_title='" + xypra_title + '\'' +
                ", xypra_workdesc='" + xypra_workdesc + '\'' +
                ", columns=" + (columns == null ? "null" : columns.toString()) +
                '}';
    }
}
