/*
 * Receives the reply to EdusListActivity's list request. The reply is cast to AutoTextResult and,
 * when AppUtil.checkResponse accepts it, passed to showResult for display. Failures toast the
 * error message, or a retry prompt when that message is blank.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class EdusListCallback implements  NetOperate.SimpleRequestCallBack {
    final  EdusListActivity activity;

     EdusListCallback( EdusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        // The cast throws ClassCastException unless the request was sent with AutoTextResult as
        // its result type.
        handleAutoText((AutoTextResult) baseResult);
    }
    public void handleAutoText(AutoTextResult result){
        if (AppUtil.checkResponse(activity, result)) {
            activity.showResult(result);
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        String msg = StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage();
        CustomToast.getInstance(activity).showText(msg);
    }
}
