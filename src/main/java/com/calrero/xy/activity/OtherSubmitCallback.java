/*
 * Handles the server reply to the AppLy4NetOtherActivity submit. A reply with flag 1 posts
 * FlagHolder(true) on the default EventBus and then finishes the activity. Any other flag keeps
 * the activity open and shows the server's msg in a toast.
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

class OtherSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetOtherActivity activity;

    OtherSubmitCallback(AppLy4NetOtherActivity otherActivity) {
        activity = otherActivity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetOtherActivity", " AppLy4NetOtherActivity submit BaseResult onResponse :: " + baseResult.toString());
        // Only the exact value 1 counts as success; 0 or any other flag takes the toast branch.
        if (1 == baseResult.flag) {
            EventBus.getDefault().post(new FlagHolder(true));
            activity.finishActivity(activity);
        } else {
            ToastUtils.showToast(activity, baseResult.msg);
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // Network errors are logged and the user is told the submit did not go through.
        LogUtils.logInfo("AppLy4NetOtherActivity", "AppLy4NetOtherActivity submit BaseResult onErrorResponse :: " + ((error) == null ? "error==null" : error.toString()));
        // A blank error message is replaced by a fixed retry prompt, so the toast text is never
        // blank.
        ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
