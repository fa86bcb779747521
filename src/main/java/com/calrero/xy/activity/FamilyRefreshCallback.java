/*
 * Reacts to the answer to a family change request: when the server returns flag 1, the activity
 * reloads its list through loadData.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class FamilyRefreshCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AppLy4NetFamilyActivity activity;

    FamilyRefreshCallback(AppLy4NetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        LogUtils.logInfo("AppLy4NetRewardActivity", " AppLy4NetRewardActivity refreshData onResponse :: " + baseResult.toString());
        // Any flag other than 1, such as 0, skips the reload and changes nothing on screen.
        if (1 == baseResult.flag) {
            activity.loadData();
        }
    }

    /**
     * Failures are only logged; no toast or reload follows.
     */
    @Override
    public void onErrorResponse(HttpException error) {

        LogUtils.logInfo("AppLy4NetRewardActivity", "AppLy4NetRewardActivity refreshData onErrorResponse :: " + (error==null?"error==null":error.toString()));
    }
}
