/*
 * Handles the reply to the find-password verify-code request. An accepted VerifyCodeResult shows
 * the verify_toast string, and a rejected one calls resetCodeButton on the activity. Network
 * errors also reset the button, then toast the exception message, or a retry prompt when that
 * message is blank.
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

class VerifyCodeCallback implements NetOperate.SimpleRequestCallBack {
    final FindPwdPhoneActivity activity;

    VerifyCodeCallback(FindPwdPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleVerifyCode((VerifyCodeResult) baseResult);
    }

    public void handleVerifyCode(VerifyCodeResult result) {
        // The reply is logged before checkResponse decides, so rejected replies show up in the log
        // too.
        LogUtils.logError("verify", "verify onResponse :: " + result.toString());
        if (AppUtil.checkResponse(activity, result)) {
            CustomToast.getInstance(activity).showText(activity.getResources().getString(R.string.verify_toast));
        } else {
            activity.resetCodeButton();
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        LogUtils.logError("verify", "verify onErrorResponse :: " + (e == null ? "error==null" : e.toString()));
        activity.resetCodeButton();
        String msg = StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage();
        CustomToast.getInstance(activity).showText(msg);
    }
}
