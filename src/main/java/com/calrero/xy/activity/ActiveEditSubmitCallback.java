/*
 * Handles the server's reply to the activity edit form's submit request. A flag of 1 sets the
 * result to OK, posts a FlagHolder event and closes the activity. Any other flag shows the
 * server's message and leaves the form open.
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

class ActiveEditSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetActiveEditActivity activity;

    ActiveEditSubmitCallback(AppLy4NetActiveEditActivity param) {
        activity = param;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetActiveEditActivity", " AppLy4NetActiveEditActivity submit BaseResult onResponse :: " + baseResult.toString());
        if (1 == baseResult.flag) {
            // The event lets other screens refresh before this one closes.
            activity.setResult(Activity.RESULT_OK);
            EventBus.getDefault().post(new FlagHolder(true));
            activity.finishActivity(activity);
        } else {
            ToastUtils.showToast(activity, baseResult.msg);
        }
        // Submitting is allowed again after every response, whether it succeeded or not, so the
        // form takes a new try once this request has ended.
        activity.canSubmit = true;
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        LogUtils.logInfo("AppLy4NetActiveEditActivity", "AppLy4NetActiveEditActivity submit BaseResult onErrorResponse :: " + (httpException == null ? "error==null" : httpException.toString()));
        ToastUtils.showToast(activity, StringUtils.isBlank(httpException.getMessage()) ? "请求超时,请重试" : httpException.getMessage());
        // Errors also allow submitting again. The toast shows the error message, or a fixed retry
        // text when that message is blank.
        activity.canSubmit = true;
    }
}
