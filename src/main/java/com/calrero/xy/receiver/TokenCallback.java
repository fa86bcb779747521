/*
 * Callback for the push-token registration request that only logs: the result's string form on
 * success, or the error, or a note that it was null, on failure.
 */
package com.calrero.xy.receiver;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.util.LogUtils;

class TokenCallback implements NetOperate.SimpleRequestCallBack<LoginResult> {
    final PushReceiver receiver;

    TokenCallback(PushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(LoginResult result) {
        logTokenResponse(result);
    }

    public void logTokenResponse(LoginResult result) {
        LogUtils.logError("login", "sendToken onResponse :: " + result.toString());
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // A null error is logged as a fixed marker instead of being dereferenced.
        LogUtils.logError("login", "sendToken onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
