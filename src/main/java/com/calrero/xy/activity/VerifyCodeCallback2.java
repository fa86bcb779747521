/*
 * Handles the reply to a verification-code request from UserRegisterActivity. If
 * AppUtil.checkResponse rejects the result, or the request fails, resetCountdown is called so the
 * get-code button can be used again. An accepted result only shows the verify_toast string.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.VerifyCodeResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class VerifyCodeCallback2 implements NetOperate.SimpleRequestCallBack {
    final UserRegisterActivity activity;

    VerifyCodeCallback2(UserRegisterActivity userRegisterActivity) {
        this.activity = userRegisterActivity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleVerifyResult((VerifyCodeResult) result);
    }

    public void handleVerifyResult(VerifyCodeResult result) {
        LogUtils.logError("verify", "verify onResponse :: " + result.toString());
        // A rejected response calls resetCountdown, which lets the user ask for a new code.
        if (!AppUtil.checkResponse(this.activity, result)) {
            this.activity.resetCountdown();
        } else {
            CustomToast.getInstance(this.activity).showText(this.activity.getResources().getString(R.string.verify_toast));
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logError("verify", "verify onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
        // The countdown is reset before the message is read, so the button comes back even while
        // the toast is being built.
        this.activity.resetCountdown();
        String message = error.getMessage();
        CustomToast customToast = CustomToast.getInstance(this.activity);
        // A blank error message becomes a fixed retry prompt.
        if (StringUtils.isBlank(message)) {
            message = "请求超时,请重试";
        }
        customToast.showText(message);
    }
}
