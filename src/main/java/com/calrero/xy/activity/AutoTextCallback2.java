/*
 * Handles the reply of a network request made for JobIntentionListActivity. A successful reply is
 * cast to AutoTextResult and, if AppUtil.checkResponse accepts it, passed to the activity's
 * showTypes; a failure shows a toast.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class AutoTextCallback2 implements NetOperate.SimpleRequestCallBack {

    final JobIntentionListActivity activity;

    AutoTextCallback2(JobIntentionListActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        // The cast assumes the request was built for an AutoTextResult; any other result type
        // throws ClassCastException here.
        handleAutoText((AutoTextResult) msg);
    }

    public void handleAutoText(AutoTextResult result) {
        if (AppUtil.checkResponse(activity, result)) {
            activity.showTypes(result);
        }
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {
        // Shows a fixed timeout text when the error message is blank, otherwise the message
        // itself.
        CustomToast.getInstance(activity)
                .showText(StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
