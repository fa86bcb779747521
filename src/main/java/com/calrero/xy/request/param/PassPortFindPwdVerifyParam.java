package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.a.a_2;
import com.calrero.swift.httpclient.bean.a.c_2;

public class PassPortFindPwdVerifyParam extends a_2 {
    @c_2
    public String newtel;
    @c_2
    public String password;
    @c_2
    public String verifycode;

    @Override
    public String toString() {
        // Fields print in declaration order; a null field prints as 'null', e.g. newtel='null'.
        return "PassPortFindPwdVerifyParam{" +
                "newtel='" + newtel + '\'' +
                ", password='" + password + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
