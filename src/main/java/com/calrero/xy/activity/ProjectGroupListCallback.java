/*
 * Fills AppLy4NetProjectActivity's project list from a grouped reply. The reply is cast to
 * Apply4NetFindProjectResult, and its groupDatas list is stored in projectExps as is, with no
 * convertProjectExps step. The container is then rebuilt with one createProjectView row per entry.
 * Network errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindProjectResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.LogUtils;

class ProjectGroupListCallback implements NetOperate.SimpleRequestCallBack {

    final AppLy4NetProjectActivity activity;

    ProjectGroupListCallback(AppLy4NetProjectActivity projectActivity) {
        activity = projectActivity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        // The cast is the only type check; a reply of another class throws ClassCastException.
        showProjectGroups((Apply4NetFindProjectResult) baseResult);
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("AppLy4NetProjectActivity", "AppLy4NetProjectActivity refreshData onErrorResponse :: " + ((error) == null ? "error==null" : error.toString()));
    }

    public void showProjectGroups(Apply4NetFindProjectResult result) {
        LogUtils.logInfo("AppLy4NetProjectActivity", " AppLy4NetProjectActivity refreshData onResponse :: " + result.toString());
        if (result != null && result.data != null && result.data.groupDatas != null) {
            // A null result, data or groupDatas leaves everything as is; an empty list clears the
            // rows but keeps the old projectExps.
            if (result.data.groupDatas.isEmpty()) {
                activity.projectContainer.removeAllViews();
            } else {
                activity.projectExps = result.data.groupDatas;
                // Old rows are removed first, so each reply replaces the list rather than
                // appending to it.
                activity.projectContainer.removeAllViews();
                int i = activity.projectExps.size();

                for (int index = 0; index < i; ++index) {
                    FindApplyInfoResult.XyProjectExp xyProjectExp = activity.projectExps.get(index);
                    activity.projectContainer.addView(AppLy4NetProjectActivity.createProjectView(activity, xyProjectExp));
                }
            }
        }
    }
}
