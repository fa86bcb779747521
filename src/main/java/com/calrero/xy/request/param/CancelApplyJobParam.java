/*
 * Carries a user id and a job id as primitive longs, set together by the two-argument constructor
 * or left at 0 by the empty one.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class CancelApplyJobParam extends BaseBean {
    @FieldMarker
    public long userId;
    @FieldMarker
    public long  jobId;

    public CancelApplyJobParam(){

    }
    public CancelApplyJobParam(long userId, long jobId){
        this.userId = userId;
        this.jobId  = jobId;
    }
}
