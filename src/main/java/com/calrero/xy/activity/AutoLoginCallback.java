/*
 * Handles the reply to the splash screen's auto-login request. The success path and the error path
 * both open HomeActivity and then finish the splash activity, so the user leaves the splash screen
 * whatever the outcome. The reply only decides what SessionStore keeps: an accepted reply that
 * carries a token stores that token and the user id, and a refused reply clears the stored device
 * serial.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;

class AutoLoginCallback implements NetOperate.SimpleRequestCallBack {
    final SplashActivity activity;

    AutoLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        // The cast assumes the request was issued with LoginResult as its result type; any other
        // result type throws ClassCastException here.
        handleLoginResult((LoginResult) result);
    }

    public void handleLoginResult(LoginResult loginResult) {
        LogUtils.logError("autoLogin", "autoLogin onResponse :: " + loginResult.toString());
        // Home is launched before the reply is checked, so where the user goes never depends on
        // the result.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.openActivity(intent);
        boolean isNormal = AppUtil.checkResponse(activity, loginResult);
        if (isNormal) {
            // An accepted reply with no data or an empty token stores nothing, so any previously
            // stored serial and user id stay in place.
            if (loginResult.data != null && !TextUtils.isEmpty(loginResult.data.token)) {
                SessionStore.setDeviceSn(activity, loginResult.data.token);
                // The user id is narrowed to int before it is stored.
                SessionStore.setUserId(activity, (int) loginResult.data.userId);
            }
            activity.finish();
        } else {
            // A refused token is dropped, so home starts logged out.
            SessionStore.setDeviceSn(activity, "");
            activity.finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        // The null guard keeps the log call from throwing when no exception object is passed.
        LogUtils.logError("autoLogin", "autoLogin onErrorResponse :: " + (exp == null ? "error==null" : exp.toString()));
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.openActivity(intent);
        activity.finish();
    }
}
