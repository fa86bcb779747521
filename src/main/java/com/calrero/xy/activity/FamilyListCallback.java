/*
 * Receives the family list from the server and rebuilds the family activity's rows. The response
 * is cast to the family result type, then it either replaces the activity's groups and redraws
 * them or just clears the container.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindFamilyResult;
import com.calrero.xy.util.LogUtils;

class FamilyListCallback implements NetOperate.SimpleRequestCallBack {

    final AppLy4NetFamilyActivity activity;

    FamilyListCallback(AppLy4NetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        refreshFamilyData((Apply4NetFindFamilyResult) baseResult);
    }

    public void refreshFamilyData(Apply4NetFindFamilyResult result) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", " " + "AppLy4NetEduEditActivity" + " refreshData onResponse :: " + result.toString());
        // Only a non-empty group list replaces groupDatas. A missing or empty list clears the rows
        // but leaves the previous groupDatas in the field.
        if (null != result && null != result.data && null != result.data.groupDatas && !result.data.groupDatas.isEmpty()) {
            activity.groupDatas = result.data.groupDatas;
            activity.familyContainer.removeAllViews();
            activity.showFamilyGroups();
        } else {
            activity.familyContainer.removeAllViews();
        }
    }

    /**
     * Errors are only logged, so the rows on screen stay as they were.
     */
    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", "AppLy4NetEduEditActivity refreshData onErrorResponse :: " + (error==null?"error==null":error.toString()));
    }

}
