/*
 * Receives the language list from the server, casts it to the language result type and redraws the
 * language activity's rows from it.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindLanguageResult;
import com.calrero.xy.util.LogUtils;

class LanguageListCallback implements NetOperate.SimpleRequestCallBack {

    final AppLy4NetLanguageActivity activity;

    LanguageListCallback(AppLy4NetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        refreshLanguageData((Apply4NetFindLanguageResult) baseResult);
    }

    public void refreshLanguageData(Apply4NetFindLanguageResult result) {

        LogUtils.logInfo("AppLy4NetLanguageActivity", " AppLy4NetLanguageActivity refreshData onResponse :: " + (result==null?"result==null":result.toString()));

        // A null result, data or group list changes nothing, so the rows already on screen stay.
        // The family list callback clears them in that case instead.
        if (null != result && null != result.data && null != result.data.groupDatas) {

            // An empty list clears the rows but keeps the old groupDatas. A non-empty list
            // replaces groupDatas before showLanguageGroups draws it.
            if (result.data.groupDatas.isEmpty()) {

                activity.languageContainer.removeAllViews();

            } else {

                activity.groupDatas = result.data.groupDatas;

                activity.languageContainer.removeAllViews();

                activity.showLanguageGroups();
            }
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetLanguageActivity", "AppLy4NetLanguageActivity refreshData onErrorResponse :: " + (error==null?"error==null":error.toString()));
    }

}
