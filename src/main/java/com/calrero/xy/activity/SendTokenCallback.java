/*
 * Receives the reply to a token-sending request from UserRegisterActivity and only logs it. A
 * response is cast to LoginResult and written to the error log. An error is logged too, as
 * "error==null" when none was given. Nothing on the screen changes either way.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.util.LogUtils;

class SendTokenCallback implements NetOperate.SimpleRequestCallBack {
    final UserRegisterActivity activity;

    SendTokenCallback(UserRegisterActivity userRegisterActivity) {
        this.activity = userRegisterActivity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleSendTokenResult((LoginResult) result);
    }

    public void handleSendTokenResult(LoginResult result) {
        LogUtils.logError("login", "sendToken onResponse :: " + result.toString());
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logError("login", "sendToken onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
