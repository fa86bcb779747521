/*
 * Handles the server reply to EditTextActivity's submit request. A flag of 1 closes the screen
 * with RESULT_OK and posts FlagHolder(true) on the event bus so other listeners can react. Any
 * other flag keeps the screen open and toasts the server's msg.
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

class EditTextSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final  EditTextActivity activity;

     EditTextSubmitCallback( EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetDetailActivity", " saveContextSelfassess submit BaseResult onResponse :: " + baseResult.toString());
        // setResult has to run before finishActivity; a result set after the activity finishes is
        // not delivered, and the caller would then see RESULT_CANCELED.
        if (1 == baseResult.flag) {
            activity.setResult(Activity.RESULT_OK);
            activity.finishActivity(activity);
            EventBus.getInstance().post(new FlagHolder(true));
        } else {
            ToastUtils.showToast(activity, baseResult.msg);
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        // Network errors are logged and their message is shown.
        LogUtils.logInfo("AppLy4NetDetailActivity", "saveContextSelfassess submit BaseResult onErrorResponse :: " + (e == null ? "error==null" : e.toString()));
        ToastUtils.showToast(activity, StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
