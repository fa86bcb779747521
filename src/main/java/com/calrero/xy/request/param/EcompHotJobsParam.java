/*
 * Holds a company id, a page number and a gis string, set together by the three-argument
 * constructor; gis is stored as given, with no parsing here.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class EcompHotJobsParam extends BaseBean {
    @FieldMarker
    public long ecompId;
    @FieldMarker
    public int pageNo;
    @FieldMarker
    public String gis;

    public EcompHotJobsParam(){

    }
    public EcompHotJobsParam(long ecompId, int pageNo, String gis){
        this.ecompId = ecompId;
        this.pageNo  = pageNo;
        this.gis     = gis;
    }
}
