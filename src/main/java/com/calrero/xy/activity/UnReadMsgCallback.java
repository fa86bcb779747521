/*
 * Updates unread-message badges on HomeActivityBackup from an UnReadMsgResult. When the activity
 * is still alive and the reply passes AppUtil.checkResponse with flag 1, three counts are copied
 * into unreadCounts and the badge is refreshed. A TextValue "work_page" event is then posted on
 * EventBus. Errors show a toast.
 */
package com.calrero.xy.activity;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.LPApplication;
import com.calrero.xy.model.TextValue;
import com.calrero.xy.request.result.UnReadMsgResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class UnReadMsgCallback implements NetOperate.SimpleRequestCallBack {

    final HomeActivityBackup activity;

    UnReadMsgCallback(HomeActivityBackup activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        handleUnReadMsg((UnReadMsgResult) msg);
    }

    public void handleUnReadMsg(UnReadMsgResult result) {
        // Skips all updates once the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            if (AppUtil.checkResponse(activity, result)) {
                if (1 == result.flag) {
                    // Slots 0, 1 and 2 take the waiting, working and completed counts, so
                    // unreadCounts needs at least three slots.
                    activity.unreadCounts[0] = result.data.unreadWaitingCnt;
                    activity.unreadCounts[1] = result.data.unreadWorkingCnt;
                    activity.unreadCounts[2] = result.data.unreadWorkCompleteCnt;
                    // The badge refresh runs before the EventBus event is posted.
                    activity.refreshMsgBadge();
                    //通知工作刷新未读消息
                    EventBus.getDefault().post(new TextValue("work_page"));
                }
            }
        }
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {
        // The toast uses the application instance as its context, so it does not depend on the
        // activity; a blank message falls back to a fixed timeout text.
        CustomToast.getInstance(LPApplication.getInstance())
                .showText(StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
