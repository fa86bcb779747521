/*
 * Handles the title list reply for the title screen. On success the groupDatas list is stored as
 * dutyList and each duty is added to listLayout as a view from createDutyView. A failure is only
 * logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindTitleResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.LogUtils;

class TitleListCallback implements NetOperate.SimpleRequestCallBack {
    final AppLy4NetTitleActivity activity;

    TitleListCallback(AppLy4NetTitleActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        this.showTitleList((Apply4NetFindTitleResult) result);
    }

    public void showTitleList(Apply4NetFindTitleResult result) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", " AppLy4NetEduEditActivity refreshData onResponse :: " + result.toString());
        // A null result, data or list leaves the rows alone; only an empty list clears them.
        if (result != null && result.data != null && result.data.groupDatas != null) {
            if (result.data.groupDatas.isEmpty()) {
                this.activity.listLayout.removeAllViews();
            } else {
                // The reply's list is stored as is, without the convertDuties step used for the
                // resume duty list, so dutyList refers to the reply's own list.
                this.activity.dutyList = result.data.groupDatas;
                this.activity.listLayout.removeAllViews();
                int size = this.activity.dutyList.size();

                // size is taken once before the loop. One view is appended per duty, in reply
                // order, after the old rows are removed.
                for (int i = 0; i < size; ++i) {
                    FindApplyInfoResult.XySchoolDuty duty = this.activity.dutyList.get(i);
                    this.activity.listLayout.addView(this.activity.createDutyView(duty));
                }
            }
        }

    }

    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", "AppLy4NetEduEditActivity refreshData onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
