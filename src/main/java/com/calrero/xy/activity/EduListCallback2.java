/*
 * Passes the education list reply to ResumeEduDetailActivity.updateList when the response is
 * accepted and carries data.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.EduListResult;
import com.calrero.xy.util.AppUtil;

class EduListCallback2 implements NetOperate.SimpleRequestCallBack {
    final ResumeEduDetailActivity activity;

    EduListCallback2(ResumeEduDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result)
    { this.handleEduList((EduListResult)result); }
    public void handleEduList(EduListResult result) {
        // A null data payload, a rejected response or a network error leaves the current list as
        // it is; no dialog is dismissed here.
        if (AppUtil.checkResponse(this.activity, result))
            if (result.getData() != null)
                this.activity.updateList(result.getData());
    }

    @Override
    public void onErrorResponse(HttpException error) {
    }
}
