/*
 * Handles the FindUserInfoResult reply for ResumeSelfActivity. The loading dialog is dismissed on
 * every path, and the screen closes only when AppUtil.checkResponse accepts the reply. On a
 * rejected reply or a network error the user stays on the screen.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.util.AppUtil;

class SelfInfoRequestCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeSelfActivity activity;

    SelfInfoRequestCallback(ResumeSelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleUserInfo((FindUserInfoResult) result);
    }

    public void handleUserInfo(FindUserInfoResult findUserInfoResult) {
        activity.loadingDialog.dismiss();
        boolean isNormal = AppUtil.checkResponse(activity, findUserInfoResult);
        if (isNormal) {
            activity.finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        activity.loadingDialog.dismiss();
    }
}
