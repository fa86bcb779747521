package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.a.a_2;
import com.calrero.swift.httpclient.bean.a.c_2;

public class PassPortUpdateLoginPwdParam extends a_2 {
    @c_2
    public String oldpwd;
    @c_2
    public String user_pwd;

    @Override
    public String toString() {
        // Output order is oldpwd then user_pwd; null fields print as 'null'.
        return "PassPortLoginParam{" +
                "oldpwd='" + oldpwd + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                '}';
    }
}
