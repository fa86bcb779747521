/*
 * Handles the resume reply for ResumeLanDetailActivity, taking only the language ability list out
 * of its data and passing it to updateList.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.AppUtil;

class LanguageListCallback2 implements NetOperate.SimpleRequestCallBack {
    final ResumeLanDetailActivity activity;

    LanguageListCallback2(ResumeLanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleLanguageList((FindResumeResult)result); }
    public void handleLanguageList(FindResumeResult result) {
        // The loading dialog is dismissed before the check, so it closes whether or not the
        // response is accepted; a network error also closes it.
        this.activity.loadingDialog.dismiss();
        if (AppUtil.checkResponse(this.activity, result)) {
            if (result.getData() != null)
                this.activity.updateList(result.getData().getXyLanguageAbilityFormList());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        this.activity.loadingDialog.dismiss();
    }
}
