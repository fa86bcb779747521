/*
 * Request parameter bean with the single FieldMarker field user_login, which toString prints.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PassPortVerifyLoginParam extends BaseBean {
    @FieldMarker
    public String user_login;

    @Override
    public String toString() {
        return "PassPortLoginParam{" +
                "user_login='" + user_login + '\'' +
                '}';
    }
}
