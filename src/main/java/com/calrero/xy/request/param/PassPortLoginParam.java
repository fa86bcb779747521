/*
 * Request parameter bean with user_login, user_pwd and verifycode, each marked with FieldMarker.
 * toString prints all three in that order.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PassPortLoginParam extends BaseBean {
    @FieldMarker
    public String user_login;
    @FieldMarker
    public String user_pwd;
    @FieldMarker
    public String verifycode;

    @Override
    public String toString() {
        return "PassPortLoginParam{" +
                "user_login='" + user_login + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
