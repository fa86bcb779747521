/*
 * Handles the server's reply to submitting the certificate form of AppLy4NetCerificateActivity.
 * Flag 1 posts FlagHolder(true) on the EventBus so listeners can refresh, then finishes the
 * activity. A non-null result with any other flag toasts its msg. The log line prints
 * "result==null" instead of calling toString on a missing result. canSubmit is set to true on both
 * response and error, which ends the lock on repeated submits.
 */
package com.calrero.xy.activity;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

class CertificateSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final AppLy4NetCerificateActivity activity;
    CertificateSubmitCallback(AppLy4NetCerificateActivity appLy4NetCerificateActivity) {
        this.activity = appLy4NetCerificateActivity;
    }

    @Override
    public void onResponse(BaseResult result) {
        LogUtils.logInfo("AppLy4NetCerificateActivity", " AppLy4NetCerificateActivity submit BaseResult onResponse :: " + (result == null ? "result==null" : result.toString()));
        if (result != null) {
            if (result.flag == 1) {
                EventBus.getInstance().post(new FlagHolder(true));
                // The event is posted before finishing, so subscribers get it while the activity
                // still exists.
                this.activity.finishActivity(this.activity);
            } else {
                ToastUtils.showToast(this.activity, result.msg);
            }
        }
        this.activity.canSubmit = true;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // An error re-enables submitting and shows the error message.
        this.activity.canSubmit = true;
        LogUtils.logInfo("AppLy4NetCerificateActivity", "AppLy4NetCerificateActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
        // If the message is blank, a fixed retry prompt is shown instead.
        ToastUtils.showToast(this.activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
