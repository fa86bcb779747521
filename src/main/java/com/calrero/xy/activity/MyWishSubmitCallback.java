/*
 * Handles the reply to the wish-list submission. A flag of 1 posts a FlagHolder(true) event on the
 * default EventBus and finishes the activity; any other flag shows the server's msg as a toast.
 * Failures are logged and toasted.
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

class MyWishSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final Apply4NetMyWishActivity activity;

    @Override
    public void onErrorResponse(HttpException httpexception) {
        LogUtils.logInfo("Apply4NetMyWishActivity", "Apply4NetMyWishActivity submit BaseResult onErrorResponse :: " + (httpexception == null ? "error==null" : httpexception.toString()));
        // A blank exception message falls back to a fixed retry text.
        ToastUtils.showToast(activity, StringUtils.isBlank(httpexception.getMessage()) ? "请求超时,请重试" : httpexception.getMessage());
    }

    @Override
    public void onResponse(BaseResult baseresult) {
        LogUtils.logInfo("Apply4NetMyWishActivity", " Apply4NetMyWishActivity submit BaseResult onResponse :: " + baseresult.toString());
        // The event is posted before the activity finishes; any flag other than 1 keeps the screen
        // open.
        if (1 == baseresult.flag) {
            EventBus.getDefault().post(new FlagHolder(true));
            activity.finishActivity(activity);
            return;
        } else {
            ToastUtils.showToast(activity, baseresult.msg);
            return;
        }
    }

    MyWishSubmitCallback(Apply4NetMyWishActivity apply4netmywishactivity1) {
        activity = apply4netmywishactivity1;
    }
}
