/*
 * Handles the reply to the resume activity request. A success is cast to the list result and
 * rebuilt as rows in the owning screen's listLayout. A failure is only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindActive4ResumeResult;
import com.calrero.xy.util.LogUtils;

class ActiveListCallback implements NetOperate.SimpleRequestCallBack {
    final AppLy4NetActiveActivity activity;

    ActiveListCallback(AppLy4NetActiveActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        this.showActiveList((Apply4NetFindActive4ResumeResult) result);
    }

    public void showActiveList(Apply4NetFindActive4ResumeResult result) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", " AppLy4NetEduEditActivity refresaData4Resume onResponse :: " + String.valueOf(result));
        // A null result, data or list leaves the current rows as they are; only an empty list
        // clears them.
        if (result != null && result.data != null && result.data.xySchoolActivityList != null) {
            if (result.data.xySchoolActivityList.isEmpty()) {
                this.activity.listLayout.removeAllViews();
            } else {
                // The converted list is stored on the screen before the old rows are removed and
                // addItemViews runs.
                this.activity.schoolActivities = this.activity.convertActivities(result.data.xySchoolActivityList);
                this.activity.listLayout.removeAllViews();
                this.activity.addItemViews();
            }
        }

    }

    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", "AppLy4NetEduEditActivity refresaData4Resume onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
