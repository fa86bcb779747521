/*
 * Carries one evaluation string, which the single constructor takes as its only argument and
 * stores as given.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class EvaluationUpdateParam extends BaseBean {
    @FieldMarker
    public String evaluation;

    public EvaluationUpdateParam(String evaluation){
        this.evaluation = evaluation;
    }
}
