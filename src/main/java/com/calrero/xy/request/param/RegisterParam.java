package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;
import com.calrero.xy.util.DesEncryptor;

/**
 * Registration by phone: mobile, password, SMS code and an optional invite code. The password goes
 * out DES-encrypted (hex), as login, reset and change password send it, so that it logs in later.
 */
public class RegisterParam extends BaseBean {
    @FieldMarker
    public String mobile;
    @FieldMarker
    public String password;
    @FieldMarker
    public String verifyCode;
    @FieldMarker
    public long inviteCode;

    public RegisterParam(String mobile, String password, String verifyCode) throws Exception {
        this.mobile = mobile;
        this.password = DesEncryptor.getInstance().encrypt(password);
        this.verifyCode = verifyCode;
    }
}
