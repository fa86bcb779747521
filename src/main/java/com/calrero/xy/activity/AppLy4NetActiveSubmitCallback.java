/*
 * Handles the server's reply to the sign-up submission from AppLy4NetActiveEditActivity. A flag of
 * 1 sets RESULT_OK, posts FlagHolder(true) on the EventBus and finishes the activity. Any other
 * flag shows the server's msg as a toast. The reply path and the error path both set the
 * activity's canSubmit back to true, so submission can be pressed again after each request.
 */
package com.calrero.xy.activity;

import android.app.Activity;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

/**
 * 报名提交回调
 */
class AppLy4NetActiveSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final AppLy4NetActiveEditActivity activity;
    AppLy4NetActiveSubmitCallback(AppLy4NetActiveEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
            LogUtils.logInfo("AppLy4NetActiveEditActivity"," AppLy4NetActiveEditActivity submit BaseResult onResponse :: "+result.toString());
            if (1 == result.flag ) {
                this.activity.setResult(Activity.RESULT_OK);
                EventBus.getDefault().post(new FlagHolder(true));
                activity.finishActivity(this.activity);
            } else {
                ToastUtils.showToast(this.activity, result.msg);
            }
            // Runs after both branches, so a rejected submission lets the user submit again; on
            // success it is set even though the activity is finishing.
            this.activity.canSubmit = true;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetActiveEditActivity","AppLy4NetActiveEditActivity submit BaseResult onErrorResponse :: "+(error==null?"error==null":error.toString()));
        // Also re-enabled on a network error, whose message is shown.
        this.activity.canSubmit = true;
        // A blank error message falls back to the fixed timeout-and-retry text.
        ToastUtils.showToast(this.activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
