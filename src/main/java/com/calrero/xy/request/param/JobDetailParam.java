/*
 * Carries a job id, a company id and a gis string, set together by the three-argument constructor;
 * the empty one leaves both ids at 0 and gis null.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class JobDetailParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long ecompId;
    @FieldMarker
    public String gis;

    public JobDetailParam(){

    }
    public JobDetailParam(long jobId, long ecompId, String gis){
        this.jobId   = jobId;
        this.ecompId = ecompId;
        this.gis     = gis;
    }
}
