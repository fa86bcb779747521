/*
 * Holds password, alipay and name strings as FieldMarker fields; with no constructor, callers
 * assign them directly.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class BindAlipayParam extends BaseBean {
    @FieldMarker
    public String password;
    @FieldMarker
    public String alipay;
    @FieldMarker
    public String name;
}
