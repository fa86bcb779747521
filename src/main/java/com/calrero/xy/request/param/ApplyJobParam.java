/*
 * Holds a user id, an applyType, a page size and a page number, set as a group by the
 * four-argument constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class ApplyJobParam extends BaseBean {
    @FieldMarker
    public long userId;
    @FieldMarker
    public int applyType;
    @FieldMarker
    public int pageSize;
    @FieldMarker
    public long pageNum;

    /**
     * With this constructor every field stays 0.
     */
    public ApplyJobParam(){

    }
    public ApplyJobParam(long userId, int applyType, int pageSize, long pageNum){
        this.userId      = userId;
        this.applyType    = applyType;
        this.pageSize     = pageSize;
        this.pageNum    = pageNum;
    }
}
