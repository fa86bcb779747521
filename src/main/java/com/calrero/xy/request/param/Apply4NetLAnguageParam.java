/*
 * Carries one foreign-language entry for a resume and a job. Listening/speaking and
 * reading/writing abilities come as code/name pairs, followed by a list of
 * Apply4NetDegreeExamParam exam results and custom columns. toString shows the exam list but
 * neither columns nor jobId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetLAnguageParam  extends BaseBean{

    @FieldMarker
    public long res_id;
    @FieldMarker
    public long isMiss;               //是否是查漏补缺
    @FieldMarker
    public long xyla_id;
    @FieldMarker
    public String xyla_language;    //外语类型
    @FieldMarker
    public String xyla_language_name;    //外语类型名称
    @FieldMarker
    public String xyla_listensay_ability_code;  //听说能力code
    @FieldMarker
    public String xyla_listensay_ability_name;  //听说能力名称
    @FieldMarker
    public String xyla_readwrite_ability_code;//读写能力code
    @FieldMarker
    public String xyla_readwrite_ability_name; //读写能力name
    @FieldMarker
    public List<Apply4NetDegreeExamParam> xyla_degreeexam;//语言学位成绩
    @FieldMarker
    public List<Apply4NetColumn> columns; //自定义字段列表
    @FieldMarker
    public long jobId;

    @Override
    public String toString() {
        return "Apply4NetLAnguageParam{" +
                "res_id=" + res_id +
                ", isMiss=" + isMiss +
                ", xyla_id=" + xyla_id +
                ", xyla_language='" + xyla_language + '\'' +
                ", xyla_language_name='" + xyla_language_name + '\'' +
                ", xyla_listensay_ability_code='" + xyla_listensay_ability_code + '\'' +
                ", xyla_listensay_ability_name='" + xyla_listensay_ability_name + '\'' +
                ", xyla_readwrite_ability_code='" + xyla_readwrite_ability_code + '\'' +
                ", xyla_readwrite_ability_name='" + xyla_readwrite_ability_name + '\'' +
                ", xyla_degreeexam=" + (xyla_degreeexam == null ? "null" : xyla_degreeexam.toString()) +
                '}';
    }

}
