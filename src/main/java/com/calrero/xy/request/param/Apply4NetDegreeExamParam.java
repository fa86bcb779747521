/*
 * One language exam result: exam code, exam name and score, all kept as strings, so the score is
 * never parsed or range-checked here. Apply4NetLAnguageParam holds a list of these in
 * xyla_degreeexam.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDegreeExamParam extends BaseBean {

    @FieldMarker
    public String degree_exam;            //语言学位英语四级六级
    @FieldMarker
    public String degree_exam_name;       //语言学位名称
    @FieldMarker
    public String degreeExamScore;        //获得分数

    @Override
    public String toString() {
        return "Apply4NetDegreeExamParam{" +
                "degree_exam='" + degree_exam + '\'' +
                ", degree_exam_name='" + degree_exam_name + '\'' +
                ", degreeExamScore='" + degreeExamScore + '\'' +
                '}';
    }
}
