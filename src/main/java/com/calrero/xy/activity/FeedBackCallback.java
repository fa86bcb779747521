/*
 * Completes the feedback submission. When AppUtil.checkResponse accepts the reply, a success toast
 * is shown and FeedBackActivity closes; a rejected reply keeps the screen open. Network errors
 * toast the exception message, or a retry prompt when it is blank.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class FeedBackCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        // The toast is shown before finishing, while the activity is still usable as its context.
        if (AppUtil.checkResponse(activity, baseResult)) {
            CustomToast.getInstance(activity).showStringRes(R.string.feed_back_successful);
            activity.finishActivity(activity);
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        String msg = StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage();
        CustomToast.getInstance(activity).showText(msg);
    }
}
