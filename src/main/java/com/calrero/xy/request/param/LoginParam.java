/*
 * Carries login and password strings that start empty, not null, under the empty constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class LoginParam extends BaseBean {
    @FieldMarker
    public String login = "";
    @FieldMarker
    public String password = "";

    public LoginParam(){

    }
    /**
     * Replaces the empty defaults with the arguments exactly as given, null included.
     */
    public LoginParam(String login, String password){
        this.login      = login;
        this.password   = password;
    }
}
