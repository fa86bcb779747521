package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.a.a_2;
import com.calrero.swift.httpclient.bean.a.c_2;

public class PassPortFindPwdSendParam extends a_2 {
    @c_2
    public String newtel;

    @Override
    public String toString() {
        return "PassPortLoginParam{" +
                "newtel='" + newtel + '\'' +
                '}';
    }
}
