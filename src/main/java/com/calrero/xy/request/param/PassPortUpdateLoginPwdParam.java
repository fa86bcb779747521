/*
 * Request parameter bean carrying two FieldMarker fields, oldpwd and user_pwd. toString prints
 * both.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PassPortUpdateLoginPwdParam extends BaseBean {
    @FieldMarker
    public String oldpwd;
    @FieldMarker
    public String user_pwd;

    @Override
    public String toString() {
        return "PassPortLoginParam{" +
                "oldpwd='" + oldpwd + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                '}';
    }
}
