/*
 * Fills the edit screen's suggestion list from an auto-text network reply. Each reply clears the
 * old suggestions first, so a failed check or an empty payload leaves the list empty rather than
 * stale. Errors are only logged, and the list stays as it was.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;

class AutoTextCallback implements NetOperate.SimpleRequestCallBack {
    
    final EditTextActivity activity;
    
    AutoTextCallback(EditTextActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(BaseResult response) {
        // The cast relies on the request having been made with AutoTextResult as its result type;
        // any other BaseResult subtype throws ClassCastException here.
        AutoTextResult result = (AutoTextResult)response;
        handleAutoTextResult(result);
    }
    
    public void handleAutoTextResult(AutoTextResult result) {
        LogUtils.logDebug("doAutoText", "doAutoText onResponse :: " + result);
        activity.adapter.clearItems();
        if (AppUtil.checkResponse(activity, result)) {
            // Items are set only when result, data and values are all non-null; otherwise the list
            // cleared above stays empty.
            if (result != null && (result.data != null && result.data.values != null)) {
                activity.adapter.setItems(result.data.values);
            }
        }
    }
    
    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logDebug("doAutoText", "doAutoText onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
    
}
