/*
 * Carries an applicant's basic personal details for a resume and a job as FieldMarker-marked
 * fields, plus custom Apply4NetColumn entries. toString prints every field except jobId, with
 * string values in single quotes.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetDetailParam extends BaseBean {
    @FieldMarker
    public long res_id;
    @FieldMarker
    public long isMiss;  //是否是查漏补缺
    @FieldMarker
    public List<Apply4NetColumn> columns;
    @FieldMarker
    public String xyc_name;   //姓名
    @FieldMarker
    public String xyc_sex;   //性别code
    @FieldMarker
    public String xyc_photo;  //图片的id
    @FieldMarker
    public String xyc_birth_date; //出生日期
    @FieldMarker
    public String xyc_dq; //出生地code
    @FieldMarker
    public String xyc_dq_name; //出生地名称
    @FieldMarker
    public String tel; //手机
    @FieldMarker
    public String email;//邮箱
    @FieldMarker
    public long jobId;

    @Override
    public String toString() {
        return "Apply4NetDetailParam{" +
                "res_id=" + res_id +
                ", isMiss=" + isMiss +
                ", columns=" + (columns == null ? "null" : columns.toString()) +
                ", xyc_name='" + xyc_name + '\'' +
                ", xyc_sex='" + xyc_sex + '\'' +
                ", xyc_photo='" + xyc_photo + '\'' +
                ", xyc_birth_date='" + xyc_birth_date + '\'' +
                ", xyc_dq='" + xyc_dq + '\'' +
                ", xyc_dq_name='" + xyc_dq_name + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
