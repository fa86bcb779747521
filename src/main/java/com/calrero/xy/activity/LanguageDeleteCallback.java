/*
 * Handles the reply to deleting a language entry. The loading dialog closes on success and on
 * error, and the row at the stored position is removed only when the response is accepted and its
 * data flag is true.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.util.AppUtil;

class LanguageDeleteCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeLanDetailActivity activity;
    final int position;

    LanguageDeleteCallback(ResumeLanDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleLanguageDelete((DeleteResult)result); }
    public void handleLanguageDelete(DeleteResult result) {
        this.activity.loadingDialog.dismiss();
        // An accepted reply whose data flag is false keeps the row, so the list still shows the
        // entry.
        if (AppUtil.checkResponse(this.activity, result) && result.isData())
            this.activity.adapter.remove(this.position);
    }

    @Override
    public void onErrorResponse(HttpException error) {
        this.activity.loadingDialog.dismiss();
    }
}
