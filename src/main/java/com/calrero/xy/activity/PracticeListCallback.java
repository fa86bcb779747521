/*
 * Handles the reply listing practice groups for the work screen. On success the groups are stored
 * as practiceList without conversion, and the screen's addItemViews rebuilds the rows. Errors are
 * only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindPracticeResult;
import com.calrero.xy.util.LogUtils;

class PracticeListCallback implements NetOperate.SimpleRequestCallBack {
    final AppLy4NetWorkActivity activity;

    PracticeListCallback(AppLy4NetWorkActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        this.showPracticeList((Apply4NetFindPracticeResult) result);
    }

    public void showPracticeList(Apply4NetFindPracticeResult result) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", " AppLy4NetEduEditActivity refreshData onResponse :: " + result.toString());
        // Nothing changes when result, data or groupDatas is null; an empty list clears the rows
        // and leaves practiceList as it was.
        if (result != null && result.data != null && result.data.groupDatas != null) {
            if (result.data.groupDatas.isEmpty()) {
                this.activity.listLayout.removeAllViews();
            } else {
                // Here the layout is cleared before practiceList is replaced, but addItemViews
                // still runs after both.
                this.activity.listLayout.removeAllViews();
                this.activity.practiceList = result.data.groupDatas;
                this.activity.addItemViews();
            }
        }

    }

    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", "AppLy4NetEduEditActivity refreshData onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
