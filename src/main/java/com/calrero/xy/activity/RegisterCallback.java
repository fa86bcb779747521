/*
 * Handles the reply to the registration request from UserRegisterActivity. The result must pass
 * AppUtil.checkResponse and carry a non-empty token. If it does, the token is stored through
 * SessionStore.setDeviceSn, cookies are synced, the user id is stored and EnabledFlag(true) is
 * posted. Then PrefectPersionInforActivity opens and the register screen closes. The loading
 * dialog is dismissed on every response and on every error. An error shows its message, or a fixed
 * retry text, through CustomToast.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.request.result.RegisterResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class RegisterCallback implements NetOperate.SimpleRequestCallBack {
    final UserRegisterActivity activity;

    RegisterCallback(UserRegisterActivity userRegisterActivity) {
        this.activity = userRegisterActivity;
    }

    @Override
    public void onResponse(BaseResult result) {
        // The result is cast to RegisterResult, so the request must be set up to parse into that
        // type.
        handleRegisterResult((RegisterResult) result);
    }

    public void handleRegisterResult(RegisterResult result) {
        LogUtils.logError("rgister", "rgister onResponse :: " + result.toString());
        this.activity.loadingDialog.dismiss();
        // A failed check or a missing token stores nothing and leaves the user on the form with
        // the dialog closed.
        if (AppUtil.checkResponse(this.activity, result) && result.getData() != null && !TextUtils.isEmpty(result.getData().token)) {
            SessionStore.setDeviceSn(this.activity, result.getData().token);
            AppUtil.syncCookies(this.activity);
            // userId is narrowed to int, so a value outside the int range would wrap.
            SessionStore.setUserId(this.activity, (int) result.getData().userId);
            EventBus.getInstance().post(new EnabledFlag(true));
            Intent intent = new Intent(this.activity, PrefectPersionInforActivity.class);
            // subpage chooses the follow-up. It gives fromtype "1" with result code 4098, or
            // fromtype "2" with result code 201, and only the second path also saves the entered
            // phone number.
            if (this.activity.subpage) {
                intent.putExtra("fromtype", "1");
                this.activity.setResult(4098);
            } else {
                intent.putExtra("fromtype", "2");
                SessionStore.setPhone(this.activity, this.activity.phoneEdit.getText().toString());
                LogUtils.logError("rgister", "rgister onResponse 1");
                this.activity.setResult(201);
            }
            intent.putExtra("from", "regist");
            // onRegisterSuccess runs before the next screen opens and this one finishes.
            this.activity.onRegisterSuccess();
            this.activity.openActivity(intent);
            this.activity.finishActivity(this.activity);
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        CustomToast customToast;
        LogUtils.logError("rgister", "rgister onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
        String message = error.getMessage();
        CustomToast customToast2 = CustomToast.getInstance(this.activity);
        // Both branches use the same toast instance, and only the text differs: a blank message
        // becomes the retry prompt.
        if (StringUtils.isBlank(message)) {
            customToast = customToast2;
            message = "请求超时,请重试";
        } else {
            customToast = customToast2;
        }
        customToast.showText(message);
        this.activity.loadingDialog.dismiss();
    }
}
