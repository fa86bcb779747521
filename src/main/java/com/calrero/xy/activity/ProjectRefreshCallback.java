/*
 * On a server reply, calls AppLy4NetProjectActivity.refreshData only when the flag is 1. Other
 * flags and network errors are just logged, and the shown list stays as it is.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class ProjectRefreshCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetProjectActivity activity;

    ProjectRefreshCallback(AppLy4NetProjectActivity projectActivity) {
        activity = projectActivity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetProjectActivity", " AppLy4NetProjectActivity refreshData onResponse :: " + baseResult.toString());
        // Any flag other than exactly 1 skips the reload and shows the user nothing.
        if (1 == baseResult.flag) {
            activity.refreshData();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetProjectActivity", "AppLy4NetProjectActivity refreshData onErrorResponse :: " + ((error) == null ? "error==null" : error.toString()));
    }
}
