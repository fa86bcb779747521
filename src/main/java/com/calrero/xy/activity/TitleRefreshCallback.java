/*
 * Reloads the title screen after a change request: a reply with flag 1 calls refreshData, while
 * any other flag or an error is only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class TitleRefreshCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final AppLy4NetTitleActivity activity;

    TitleRefreshCallback(AppLy4NetTitleActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        LogUtils.logInfo("AppLy4NetTitleActivity", " AppLy4NetTitleActivity refreshData onResponse :: " + result.toString());
        // Only flag 1 counts as success. For other flags the reply's msg is not shown, so the list
        // stays as it was.
        if (1 == result.flag) {
            this.activity.refreshData();
        }

    }

    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetTitleActivity", "AppLy4NetTitleActivity refreshData onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
