/*
 * Holds one school reward for a resume: a boxed id, a name, rank, grade and school as code/name
 * pairs, a time and a description. toString prints all ten fields, with strings in single quotes.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetReward4ResumeParam extends BaseBean {

    @FieldMarker
    public Long xysr_id;                            //校内奖励Id
    @FieldMarker
    public String xysr_name;           //校内奖励名称
    @FieldMarker
    public String xysr_rank;    //校内奖励等级code
    @FieldMarker
    public String xysr_rank_name;     //校内奖励等级名称
    @FieldMarker
    public String xysr_grade;    //奖励年级code
    @FieldMarker
    public String xysr_grade_name;    //奖励年级name
    @FieldMarker
    public String xysr_school;      //学校code
    @FieldMarker
    public String xysr_school_name;      //school_name
    @FieldMarker
    public String xysr_time;                    //获得时间
    @FieldMarker
    public String xysr_desc;                    //其他说明

    @Override
    public String toString() {
        return "Apply4NetReward4ResumeParam{" +
                "xysr_id=" + xysr_id +
                ", xysr_name='" + xysr_name + '\'' +
                ", xysr_rank='" + xysr_rank + '\'' +
                ", xysr_rank_name='" + xysr_rank_name + '\'' +
                ", xysr_grade='" + xysr_grade + '\'' +
                ", xysr_grade_name='" + xysr_grade_name + '\'' +
                ", xysr_school='" + xysr_school + '\'' +
                ", xysr_school_name='" + xysr_school_name + '\'' +
                ", xysr_time='" + xysr_time + '\'' +
                ", xysr_desc='" + xysr_desc + '\'' +
                '}';
    }
}
