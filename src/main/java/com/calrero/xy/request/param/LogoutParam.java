/*
 * Holds one pushToken string, which callers assign directly.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class LogoutParam extends BaseBean {
    @FieldMarker
    public String pushToken;
}
