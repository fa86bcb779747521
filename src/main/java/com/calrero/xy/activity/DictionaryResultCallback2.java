/*
 * Caches a dictionary reply as JSON in preferences under getDectionary and then tells the
 * single-choice tree activity to redraw. Any non-null reply is stored, even one with empty data,
 * and it overwrites the previous copy. Errors are only logged, so the activity keeps its current
 * view.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class DictionaryResultCallback2 implements NetOperate.SimpleRequestCallBack {
    
    final ChooseOneCodeValFromTreeActivity activity;
    
    DictionaryResultCallback2(ChooseOneCodeValFromTreeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(BaseResult response) {
        handleDictionaryResult((GetDectionarySetResult)response);
    }
    
    public void handleDictionaryResult(GetDectionarySetResult result) {
        LogUtils.info("dealWithXyCertificate GET_LANGUAGE getDectionary getData FindApplyInfoResult onResponse :: "
                + result);
        if (result != null) {
            // The reply is written before refreshView is called, so anything the refresh reads
            // from preferences already holds the new JSON.
            PrefsUtil.saveString("getDectionary", new com.google.gson.Gson().toJson(result));
            activity.refreshView();
        }
    }
    
    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.info("dealWithXyCertificate GET_LANGUAGE getDectionary getData FindApplyInfoResult onErrorResponse :: " + (error == null
                ? "error==null" : error.toString()));
    }
    
}
