/*
 * Handles the internship list reply for ResumeInternshipDetailActivity. The loading dialog is
 * dismissed first in every outcome, and an accepted response with data is passed to updateList.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.PracticeExpListResult;
import com.calrero.xy.util.AppUtil;

class InternshipListCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeInternshipDetailActivity activity;

    InternshipListCallback(ResumeInternshipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleInternshipList((PracticeExpListResult)result); }
    public void handleInternshipList(PracticeExpListResult result) {
        this.activity.loadingDialog.dismiss();
        // A response rejected by checkResponse, null data or a network error leaves the list
        // unchanged.
        if (AppUtil.checkResponse(this.activity, result))
            if (result.getData() != null)
                this.activity.updateList(result.getData());
    }

    @Override
    public void onErrorResponse(HttpException error) {
        this.activity.loadingDialog.dismiss();
    }
}
