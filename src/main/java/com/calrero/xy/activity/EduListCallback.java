/*
 * Handles the reply listing school duties for a resume. On success the duties are converted by
 * convertDuties and stored on the title screen as dutyList. Each one is then added to listLayout
 * as a view from createDutyView. A failure is only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindTitle4ResumeResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.LogUtils;

class EduListCallback implements NetOperate.SimpleRequestCallBack {
    final AppLy4NetTitleActivity activity;

    EduListCallback(AppLy4NetTitleActivity activity) {
        this.activity = activity;
    }

    public void onResponse(BaseResult result) {
        this.showEduList((Apply4NetFindTitle4ResumeResult) result);
    }

    public void showEduList(Apply4NetFindTitle4ResumeResult result) {
        LogUtils.logInfo("AppLy4NetEduEditActivity", " AppLy4NetEduEditActivity refreshData onResponse :: " + result.toString());
        // A null result, data or list leaves the existing rows alone; an empty list clears them
        // and leaves dutyList unchanged.
        if (result != null && result.data != null && result.data.xySchoolDutyList != null) {
            if (result.data.xySchoolDutyList.isEmpty()) {
                this.activity.listLayout.removeAllViews();
            } else {
                // dutyList is replaced before the rows are built. The loop reads from it, so the
                // views follow the converted list rather than the raw reply.
                this.activity.dutyList = this.activity.convertDuties(result.data.xySchoolDutyList);
                this.activity.listLayout.removeAllViews();
                int size = this.activity.dutyList.size();

                // One view is appended per duty, in list order. For example, three duties give
                // three child views after the clear.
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
