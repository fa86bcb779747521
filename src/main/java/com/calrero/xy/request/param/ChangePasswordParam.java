/*
 * Holds password, newpassword and mobile as FieldMarker strings; there is no constructor, so
 * callers assign them directly.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class ChangePasswordParam extends BaseBean {
    @FieldMarker
    public String password;
    @FieldMarker
    public String newpassword;
    @FieldMarker
    public String mobile;
}
