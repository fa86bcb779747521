/*
 * Wraps one query string as a FieldMarker field, set by the one-argument constructor or left null
 * by the empty one.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class AutoTextParam extends BaseBean {
    @FieldMarker
    public String query;

    public AutoTextParam() {
    }

    public AutoTextParam(String query) {
        this.query = query;
    }
}
