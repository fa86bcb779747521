/*
 * Handles the reply to deleting an internship entry. The activity's loading dialog is dismissed on
 * success and error alike, and an accepted response removes the row at the stored position.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.util.AppUtil;

class InternshipDeleteCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeInternshipDetailActivity activity;
    final int position;

    InternshipDeleteCallback(ResumeInternshipDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleInternshipDelete((DeleteResult)result); }
    public void handleInternshipDelete(DeleteResult result) {
        this.activity.loadingDialog.dismiss();
        // Unlike the education and language delete callbacks, no data flag is checked; passing
        // checkResponse is enough to remove the row.
        if (AppUtil.checkResponse(this.activity, result))
            this.activity.adapter.remove(this.position);
    }

    @Override
    public void onErrorResponse(HttpException error) {
        this.activity.loadingDialog.dismiss();
    }
}
