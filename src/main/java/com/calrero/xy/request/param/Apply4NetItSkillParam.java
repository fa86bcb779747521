/*
 * Pairs a jobId with two lists of Apply4NetValName, one for IT skills mastered and one for skills
 * known. toString prints each list, or null when it is unset, and omits jobId.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetItSkillParam  extends BaseBean{

    @FieldMarker
    public long jobId;
    @FieldMarker
    public List<Apply4NetValName> xyro_it_master;    //IT熟练技能
    @FieldMarker
    public List<Apply4NetValName> xyro_it_conversant; //IT熟悉技能

    @Override
    public String toString() {
        return "Apply4NetItSkillParam{" +
                "xyro_it_master=" + (xyro_it_master == null ? "null" : xyro_it_master.toString()) +
                ", xyro_it_conversant=" + (xyro_it_conversant == null ? "null" : xyro_it_conversant.toString()) +
                '}';
    }
}
