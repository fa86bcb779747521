/*
 * Handles the user-info reply on the language detail screen as the first of two steps. An accepted
 * response goes on to loadLanDetail, and anything else closes the loading dialog.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.util.AppUtil;

class LanguageUserInfoCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeLanDetailActivity activity;

    LanguageUserInfoCallback(ResumeLanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleLanguageUserInfo((FindUserInfoResult)result); }
    public void handleLanguageUserInfo(FindUserInfoResult result) {
        // On success the dialog is not dismissed here, so the next step is responsible for closing
        // it.
        if (!AppUtil.checkResponse(this.activity, result))
            this.activity.loadingDialog.dismiss();
        else
            this.activity.loadLanDetail();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        this.activity.loadingDialog.dismiss();
    }
}
