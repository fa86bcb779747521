/*
 * Loads project experiences into AppLy4NetProjectActivity's list. A reply is cast to
 * Apply4NetFindProject4ResumeResult, and its list is converted with convertProjectExps and stored
 * in projectExps. The container is then rebuilt with one createProjectView row per entry, in list
 * order. Errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindProject4ResumeResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.LogUtils;

class ProjectExpListCallback implements NetOperate.SimpleRequestCallBack {

    final AppLy4NetProjectActivity activity;

    ProjectExpListCallback(AppLy4NetProjectActivity projectActivity) {
        activity = projectActivity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        // The raw callback type leaves this cast as the only type check; a reply of another class
        // throws ClassCastException here.
        showProjectExps((Apply4NetFindProject4ResumeResult) baseResult);
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetProjectActivity", "AppLy4NetProjectActivity refreshData onErrorResponse :: " + ((error) == null ? "error==null" : error.toString()));
    }

    public void showProjectExps(Apply4NetFindProject4ResumeResult result) {
        LogUtils.logInfo("AppLy4NetProjectActivity", " AppLy4NetProjectActivity refreshData onResponse :: " + result.toString());
        if (result != null && result.data != null && result.data.xyProjectExpList != null) {
            // An empty list clears the rows but leaves projectExps as it was; a null result, data
            // or list changes nothing.
            if (result.data.xyProjectExpList.isEmpty()) {
                activity.projectContainer.removeAllViews();
            } else {
                activity.projectExps = AppLy4NetProjectActivity.convertProjectExps(activity, result.data.xyProjectExpList);
                // Clearing before adding keeps a later reply from appending duplicate rows.
                activity.projectContainer.removeAllViews();
                int i = activity.projectExps.size();

                for (int j = 0; j < i; ++j) {
                    FindApplyInfoResult.XyProjectExp xyProjectExp = activity.projectExps.get(j);
                    activity.projectContainer.addView(AppLy4NetProjectActivity.createProjectView(activity, xyProjectExp));
                }
            }
        }
    }
}
