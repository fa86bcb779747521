/*
 * Request parameter bean whose three FieldMarker fields are newtel, password and verifycode.
 * toString prints them in that order.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PassPortFindPwdVerifyParam extends BaseBean {
    @FieldMarker
    public String newtel;
    @FieldMarker
    public String password;
    @FieldMarker
    public String verifycode;

    @Override
    public String toString() {
        return "PassPortFindPwdVerifyParam{" +
                "newtel='" + newtel + '\'' +
                ", password='" + password + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
