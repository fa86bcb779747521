/*
 * Handles the user info reply for the base info editor. The loading dialog closes both on a reply
 * and on an error. showUserInfo runs only when the response check passes and the data is not null,
 * and an error shows nothing beyond closing the dialog.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.util.AppUtil;

class ResumeBaseUserInfoCallback implements NetOperate.SimpleRequestCallBack {

    final ResumeBaseEditActivity activity;

    ResumeBaseUserInfoCallback(ResumeBaseEditActivity param) {
        activity = param;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleUserInfoResult((FindUserInfoResult) baseResult);
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        activity.loadingDialog.dismiss();
    }

    public void handleUserInfoResult(FindUserInfoResult findUserInfoResult) {
        activity.loadingDialog.dismiss();
        if (AppUtil.checkResponse(activity, findUserInfoResult) && findUserInfoResult.getData() != null) {
            activity.showUserInfo(findUserInfoResult.getData());
        }
    }
}
