/*
 * Handles the server's answer to a family edit submission. A flag of 1 ends the edit screen with
 * RESULT_OK and posts a FlagHolder(true) event on the default bus. Any other flag shows the
 * server's message as a toast, and a failed request is logged and toasted.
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

class FamilyEditSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetFamilyEditActivity activity;

    FamilyEditSubmitCallback(AppLy4NetFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {

        LogUtils.logInfo("AppLy4NetFamilyEditActivity", " AppLy4NetFamilyEditActivity submit BaseResult onResponse :: " + baseResult.toString());

        if (1 == baseResult.flag) {

            // setResult runs before the screen is finished, so the OK result is attached when
            // control returns to the screen that opened it.
            activity.setResult(Activity.RESULT_OK);

            activity.finishActivity(activity);

            EventBus.getDefault().post(new FlagHolder(true));

        } else {

            ToastUtils.showToast(activity, baseResult.msg);
        }

        // The success path, the refusal path and the error path all set submitting to true, so the
        // flag ends the same whatever the server replied.
        activity.submitting = true;

    }

    @Override
    public void onErrorResponse(HttpException error) {

        activity.submitting = true;

        LogUtils.logInfo("AppLy4NetFamilyEditActivity", "AppLy4NetFamilyEditActivity submit BaseResult onErrorResponse :: " + (error==null?"error==null":error.toString()));
        // A blank error message falls back to a fixed retry prompt, so the user always sees some
        // text.
        ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());


    }
}
