/*
 * Carries one res_id long, which the only constructor requires.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class ResIdParam extends BaseBean {
    @FieldMarker
    public long res_id;

    public ResIdParam(long res_id) {
        this.res_id = res_id;
    }
}
