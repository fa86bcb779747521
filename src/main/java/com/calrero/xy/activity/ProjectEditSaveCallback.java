/*
 * Handles the save reply for AppLy4NetProjectEditActivity. Flag 1 sets RESULT_OK, finishes the
 * activity and posts FlagHolder(true) on the default EventBus. Any other flag shows the server's
 * msg in a toast and leaves the screen open. Every path, including a network error, sets canSubmit
 * back to true.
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

class ProjectEditSaveCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetProjectEditActivity activity;

    ProjectEditSaveCallback(AppLy4NetProjectEditActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetProjectEditActivity", " AppLy4NetProjectEditActivity submit BaseResult onResponse :: " + baseResult.toString());
        if (1 == baseResult.flag) {
            // RESULT_OK is set before finishing so the caller receives it along with the
            // event.
            activity.setResult(Activity.RESULT_OK);
            activity.finishActivity(activity);
            EventBus.getDefault().post(new FlagHolder(true));
        } else {
            ToastUtils.showToast(activity, baseResult.msg);
        }
        // This runs after both branches, so a rejected save can be sent again.
        activity.canSubmit = true;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // The error path resets the flag first, ahead of the logging and the toast.
        activity.canSubmit = true;
        LogUtils.logInfo("AppLy4NetProjectEditActivity", "AppLy4NetProjectEditActivity submit BaseResult onErrorResponse :: " + ((error) == null ? "error==null" : error.toString()));
        // A blank error message is replaced by a fixed retry prompt.
        ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
