/*
 * Carries one xyedu_id; the only constructor requires it, and there is no empty constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class EduExpDeleteParam extends BaseBean {
    @FieldMarker
    public long xyedu_id;

    public EduExpDeleteParam(long xyedu_id){
        this.xyedu_id = xyedu_id;
    }
}
