/*
 * Holds a single lastId, which starts at -1 until a caller sets it.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class CommonMessageParam extends BaseBean {

    @FieldMarker
    public int lastId = -1;

}
