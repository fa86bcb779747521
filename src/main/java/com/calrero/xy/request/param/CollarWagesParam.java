/*
 * Carries a user id, job id and money as primitive longs, filled by the three-argument
 * constructor; money is a whole number and no unit is given here.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class CollarWagesParam extends BaseBean {
    @FieldMarker
    public long userId;
    @FieldMarker
    public long  jobId;
    @FieldMarker
    public long  money;

    public CollarWagesParam(){

    }
    public CollarWagesParam(long userId, long jobId, long money){
        this.userId = userId;
        this.jobId  = jobId;
        this.money  = money;
    }
}
