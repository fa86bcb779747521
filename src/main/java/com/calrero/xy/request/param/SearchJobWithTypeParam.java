/*
 * Carries a single int, limited, tagged with FieldMarker on a BaseBean. It stays 0 until a caller
 * assigns it.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SearchJobWithTypeParam extends BaseBean{
    @FieldMarker
    public int limited;
}
