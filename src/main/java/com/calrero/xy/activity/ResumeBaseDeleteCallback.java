/*
 * Handles the reply to the base info delete request. The loading dialog closes both on a reply and
 * on an error. After a passing response check, an EnabledFlag event is posted, and the activity
 * closes only when the result's data is true.
 */
package com.calrero.xy.activity;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.util.AppUtil;

class ResumeBaseDeleteCallback implements NetOperate.SimpleRequestCallBack {

    final ResumeBaseEditActivity activity;

    ResumeBaseDeleteCallback(ResumeBaseEditActivity param) {
        activity = param;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleDeleteResult((DeleteResult) baseResult);
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        activity.loadingDialog.dismiss();
    }

    public void handleDeleteResult(DeleteResult deleteResult) {
        activity.loadingDialog.dismiss();
        if (AppUtil.checkResponse(activity, deleteResult)) {
            if (deleteResult.isData()) {
                activity.finish();
            }
            // The event is posted whether or not isData is true, as long as the response check
            // passed.
            EventBus.getDefault().post(new EnabledFlag(true));
        }
    }
}
