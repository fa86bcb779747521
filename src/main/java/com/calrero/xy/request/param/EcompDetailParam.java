/*
 * Carries one ecompId long, set by the one-argument constructor or left at 0 by the empty one.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class EcompDetailParam extends BaseBean {

    @FieldMarker
    public long ecompId;

    public EcompDetailParam(){

    }

    public EcompDetailParam(long ecompId) {
        this.ecompId    = ecompId;
    }
}
