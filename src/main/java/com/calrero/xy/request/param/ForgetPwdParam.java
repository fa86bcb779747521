/*
 * Bundles mobile, newpassword and verifyCode strings, which the one constructor requires in that
 * order.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class ForgetPwdParam extends BaseBean {

    @FieldMarker
    public String mobile;
    @FieldMarker
    public String newpassword;

    @FieldMarker
    public String verifyCode;

    /**
     * All three arguments are Strings, so a call that swaps them still compiles.
     */
    public ForgetPwdParam(String mobile, String newpassword, String verifyCode){
        this.mobile      = mobile;
        this.newpassword = newpassword;
        this.verifyCode  = verifyCode;
    }
}
