/*
 * Completes FindPwdPhoneActivity's reset-password request. An accepted ForgetPwdResult sends back
 * the typed phone number under the "phone" extra with result code 200 and closes the activity. A
 * rejected reply leaves the screen open. Network errors are logged and toasted, with a retry
 * prompt when the message is blank.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.ForgetPwdResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class ForgetPwdCallback implements NetOperate.SimpleRequestCallBack{
    final  FindPwdPhoneActivity activity;

     ForgetPwdCallback( FindPwdPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleForgetPwd((ForgetPwdResult) baseResult);
    }

    public void handleForgetPwd(ForgetPwdResult result) {
        LogUtils.logError("rgister", "rgister onResponse :: " + result.toString());
        if (AppUtil.checkResponse(activity, result)) {
            final Intent data = new Intent();
            // The phone number is read from the edit field when the reply arrives, so it is
            // whatever the field holds at that moment.
            data.putExtra("phone", activity.phoneEdit.getText().toString());
            // 200 is a custom result code, not RESULT_OK (which is -1), so the caller's result
            // handler must test for 200.
            activity.setResult(200, data);
            activity.finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        LogUtils.logError("rgister", "rgister onErrorResponse :: " + (e == null ? "error==null" : e.toString()));
        String msg = StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage();
        CustomToast.getInstance(activity).showText(msg);
    }
}
