/*
 * Carries a school reward tied to a job, with the same content as Apply4NetReward4ResumeParam but
 * using _code-suffixed rank and grade fields, time_date for the award time, and custom columns.
 * toString prints every field except jobId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetRewardParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public Long   xysr_id;                            //校内奖励Id
    @FieldMarker
    public String xysr_name;           //校内奖励名称
    @FieldMarker
    public String xysr_rank_code;    //校内奖励等级code
    @FieldMarker
    public String xysr_rank_name;     //校内奖励等级名称
    @FieldMarker
    public String xysr_grade_code;    //奖励年级code
    @FieldMarker
    public String xysr_grade_name;    //奖励年级name
    @FieldMarker
    public String xysr_school;      //学校code
    @FieldMarker
    public String xysr_school_name;      //school_name
    @FieldMarker
    public String time_date;                    //获得时间
    @FieldMarker
    public String xysr_desc;                    //其他说明
    @FieldMarker
    public List<Apply4NetColumn> columns;  //自定义字段列表


    @Override
    public String toString() {
        return "Apply4NetRewardParam{" +
                "xysr_id=" + xysr_id +
                ", xysr_name='" + xysr_name + '\'' +
                ", xysr_rank_code='" + xysr_rank_code + '\'' +
                ", xysr_rank_name='" + xysr_rank_name + '\'' +
                ", xysr_grade_code='" + xysr_grade_code + '\'' +
                ", xysr_grade_name='" + xysr_grade_name + '\'' +
                ", xysr_school='" + xysr_school + '\'' +
                ", xysr_school_name='" + xysr_school_name + '\'' +
                ", time_date='" + time_date + '\'' +
                ", xysr_desc='" + xysr_desc + '\'' +
                ", columns=" + columns +
                '}';
    }
}
