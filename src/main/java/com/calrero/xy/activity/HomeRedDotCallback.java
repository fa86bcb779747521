/*
 * Applies the server's unread counts to HomeActivity's tab badges. An accepted HasMessageResult
 * stores dynamicCount on the activity and sets the job dot when userCount is above zero. It sets
 * the dynamic dot when dynamicCount is above zero, then posts an ExitEvent carrying userCount and
 * sysCount on the default event bus. Errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.event.EventBus;
import com.calrero.xy.model.ExitEvent;
import com.calrero.xy.request.result.HasMessageResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;

class HomeRedDotCallback implements NetOperate.SimpleRequestCallBack {
    final HomeActivity activity;

    HomeRedDotCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleMessageCount((HasMessageResult) baseResult);
    }

    public void handleMessageCount(HasMessageResult result) {
        LogUtils.info("doMessageThread refreshHomeRedDotView result =" + result.toString());
        if (AppUtil.checkResponse(activity, result)) {
            if (result != null && result.data != null) {
                // Example: userCount 0, dynamicCount 3 and sysCount 2 leave the job dot off, turn
                // the dynamic dot on and post ExitEvent(0, 2).
                activity.dynamicCount = result.data.dynamicCount;
                activity.setJobRedDot(result.data.userCount > 0);
                activity.setDynamicRedDot(result.data.dynamicCount > 0);
                // The message tab's page badges (MessageFragment) take the two message counts.
                EventBus.getDefault().post(new ExitEvent(result.data.userCount, result.data.sysCount));
                if (activity.dynamicCount > 0) {
                }
            }
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        LogUtils.info("doMessageThread refreshHomeRedDotView error =" + e.toString());
    }
}
