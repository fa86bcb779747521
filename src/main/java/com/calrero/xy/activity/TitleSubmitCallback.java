/*
 * Handles the reply to submitting the title edit form. Flag 1 sets RESULT_OK, finishes the screen
 * and posts a FlagHolder(true) event on the shared EventBus. Any other flag shows the server's msg
 * as a toast. Both paths, and the error path, set canSubmit back to true so another submit can
 * start.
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

class TitleSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final AppLy4NetTitleEditActivity activity;

    TitleSubmitCallback(AppLy4NetTitleEditActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        LogUtils.logInfo("AppLy4NetTitleEditActivity", " AppLy4NetTitleEditActivity submit BaseResult onResponse :: " + result.toString());
        // Only flag 1 counts as success; any other value keeps the screen open for correction.
        if (1 == result.flag) {
            // The result is set before finishing so the caller receives RESULT_OK.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finishActivity(this.activity);
            EventBus.getInstance().post(new FlagHolder(true));
        } else {
            ToastUtils.showToast(this.activity, result.msg);
        }

        // Restored whatever the flag, so a rejected submit can be retried at once.
        this.activity.canSubmit = true;
    }

    public void onErrorResponse(HttpException error) {
        // Here canSubmit is reset before anything else, while onResponse resets it last.
        this.activity.canSubmit = true;
        LogUtils.logInfo("AppLy4NetTitleEditActivity", "AppLy4NetTitleEditActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
        // A blank error message falls back to the fixed retry text.
        ToastUtils.showToast(this.activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
