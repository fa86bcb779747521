package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.a.a_2;
import com.calrero.swift.httpclient.bean.a.c_2;

public class PassPortLoginParam extends a_2 {
    @c_2
    public String user_login;
    @c_2
    public String user_pwd;
    @c_2
    public String verifycode;

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null, e.g. verifycode='null'.
        return "PassPortLoginParam{" +
                "user_login='" + user_login + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
