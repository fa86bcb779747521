/*
 * Holds three FieldMarker-marked values: a jobId, a resId and a self-assessment text. There is no
 * toString override here, so the inherited one applies.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetContextFassessParam extends BaseBean{

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long resId;
    @FieldMarker
    public String xyContextSelfassess;
}
