/*
 * Carries one boxed Long jobId, which is null under the empty constructor and set by the other.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class FindApplyInfoParam extends BaseBean {

    @FieldMarker
    public Long jobId;

    public FindApplyInfoParam() {
    }

    public FindApplyInfoParam(Long jobId) {
        this.jobId = jobId;
    }
}
