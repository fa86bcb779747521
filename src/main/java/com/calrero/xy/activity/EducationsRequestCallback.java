/*
 * Handles the education-level list reply for ResumeEduEditActivity. It closes the activity's
 * dialog on both success and error, and caches an accepted result with non-null data as JSON under
 * the "getEducations" preference key.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;

class EducationsRequestCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeEduEditActivity activity;

    EducationsRequestCallback(ResumeEduEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleEducations((NameValuesResult)result); }
    public void handleEducations(NameValuesResult result) {
        this.activity.dialog.dismiss();
        // The whole result object, not just its data, is serialized with Gson.
        if (AppUtil.checkResponse(this.activity, result) && result.getData() != null)
            PrefsUtil.saveString("getEducations", (new com.google.gson.Gson()).toJson(result));
    }

    @Override
    public void onErrorResponse(HttpException error) {
        this.activity.dialog.dismiss();
    }
}
