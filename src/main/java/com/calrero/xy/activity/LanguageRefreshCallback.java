/*
 * Reacts to the answer to a language change request: when the server returns flag 1, the activity
 * reloads its list through loadData.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class LanguageRefreshCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetLanguageActivity activity;

    LanguageRefreshCallback(AppLy4NetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetLanguageActivity", " AppLy4NetLanguageActivity refreshData onResponse :: " + baseResult.toString());
        // Any other flag, such as 0, skips the reload, so the list on screen is left as it was.
        if (1 == baseResult.flag) {
            activity.loadData();
        }
    }

    /**
     * Failures are only logged; no toast or reload follows.
     */
    @Override
    public void onErrorResponse(HttpException error) {

        LogUtils.logInfo("AppLy4NetLanguageActivity", "AppLy4NetLanguageActivity refreshData onErrorResponse :: " + (error==null?"error==null":error.toString()));
    }
}
