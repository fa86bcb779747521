package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.a.a_2;
import com.calrero.swift.httpclient.bean.a.c_2;

public class PassPortVerifyLoginParam extends a_2 {
    @c_2
    public String user_login;

    @Override
    public String toString() {
        // An unset user_login prints as user_login='null'.
        return "PassPortLoginParam{" +
                "user_login='" + user_login + '\'' +
                '}';
    }
}
