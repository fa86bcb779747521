/*
 * Request parameter bean with the same three FieldMarker fields as PassPortLoginParam: user_login,
 * user_pwd and verifycode.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PassPortRegParam extends BaseBean {
    @FieldMarker
    public String user_login;
    @FieldMarker
    public String user_pwd;
    @FieldMarker
    public String verifycode;

    @Override
    public String toString() {
        return "PassPortRegParam{" +
                "user_login='" + user_login + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
