/*
 * Handles the user-info reply after an education edit. When AppUtil.checkResponse accepts the
 * response, it posts EnabledFlag(true) on the EventBus and closes ResumeEduEditActivity.
 */
package com.calrero.xy.activity;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.util.AppUtil;

class EduEditUserInfoCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeEduEditActivity activity;

    EduEditUserInfoCallback(ResumeEduEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleUserInfo((FindUserInfoResult)result); }
    public void handleUserInfo(FindUserInfoResult result) {
        // When checkResponse rejects the result, the edit screen stays open.
        if (AppUtil.checkResponse(this.activity, result)) {
            EventBus.getDefault().post(new EnabledFlag(true));
            this.activity.finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // A network error shows its message, or the fixed timeout text when that message is blank,
        // and also keeps the screen open.
        ToastUtils.showToast(this.activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
