/*
 * Handles a title edit submit reply the same way as the other submit callback. Flag 1 returns
 * RESULT_OK, finishes the screen and posts FlagHolder(true). Other flags toast the server's msg.
 * canSubmit is reopened on every response and error.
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

class TitleSubmitResultCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final AppLy4NetTitleEditActivity activity;

    TitleSubmitResultCallback(AppLy4NetTitleEditActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        LogUtils.logInfo("AppLy4NetTitleEditActivity", " AppLy4NetTitleEditActivity submit BaseResult onResponse :: " + result.toString());
        // Only flag 1 leads to closing the screen; other values leave the form in place with a
        // message.
        if (1 == result.flag) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finishActivity(this.activity);
            // The event is posted after finishActivity, so listeners hear of the change once the
            // editor is closing.
            EventBus.getInstance().post(new FlagHolder(true));
        } else {
            ToastUtils.showToast(this.activity, result.msg);
        }

        // Reset on both branches so a failed submit does not block the next one.
        this.activity.canSubmit = true;
    }

    public void onErrorResponse(HttpException error) {
        // canSubmit is reopened before logging and the toast.
        this.activity.canSubmit = true;
        LogUtils.logInfo("AppLy4NetTitleEditActivity", "AppLy4NetTitleEditActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
        // A blank error message falls back to the fixed retry text.
        ToastUtils.showToast(this.activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
