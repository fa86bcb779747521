/*
 * Holds os, model and context strings as FieldMarker fields, which callers assign directly.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class FeedBackParam extends BaseBean {
    @FieldMarker
    public String os;
    @FieldMarker
    public String model;
    @FieldMarker
    public String context;
}
