/*
 * Carries a job id and an isAcceptSms string as FieldMarker fields; isAcceptSms is text rather
 * than a boolean, and toString prints both fields.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetSubmitParam extends BaseBean {
    @FieldMarker public long jobId;
    @FieldMarker public String isAcceptSms;

    @Override
    public String toString() {
        return "Apply4NetSubmitParam{" +
                "jobId=" + jobId +
                ", isAcceptSms='" + isAcceptSms + '\'' +
                '}';
    }
}
