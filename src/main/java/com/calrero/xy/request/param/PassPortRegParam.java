package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.a.a_2;
import com.calrero.swift.httpclient.bean.a.c_2;

public class PassPortRegParam extends a_2 {
    @c_2
    public String user_login;
    @c_2
    public String user_pwd;
    @c_2
    public String verifycode;

    @Override
    public String toString() {
        // A null field is rendered as the literal text null, e.g. user_pwd='null'.
        return "PassPortRegParam{" +
                "user_login='" + user_login + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
