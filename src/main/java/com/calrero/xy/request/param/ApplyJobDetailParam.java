/*
 * Carries user, job and company ids as boxed Long FieldMarker fields, set together by the
 * three-argument constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class ApplyJobDetailParam extends BaseBean {

    @FieldMarker
    public Long    userId;
    @FieldMarker
    public Long    jobId;
    @FieldMarker
    public Long    ecompId;

    /**
     * Leaves all three ids null, since they are boxed rather than primitive.
     */
    public ApplyJobDetailParam(){

    }
    public ApplyJobDetailParam(Long userId, Long jobId, Long ecompId){
        this.userId  = userId;
        this.jobId = jobId;
        this.ecompId = ecompId;
    }
}
