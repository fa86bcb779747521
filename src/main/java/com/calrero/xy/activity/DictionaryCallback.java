/*
 * Caches a dictionary-set reply for MyResumeActivity. The reply is cast to GetDectionarySetResult
 * and logged. When it is not null, it is serialised to JSON with Gson and saved through PrefsUtil
 * under the key "getDectionary". Errors are only logged; nothing is shown and nothing is stored.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class DictionaryCallback implements NetOperate.SimpleRequestCallBack {

    final MyResumeActivity activity;

    DictionaryCallback(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        // The cast assumes the request was built for GetDectionarySetResult.
        DictionaryCallback.this.saveDictionary((GetDectionarySetResult) msg);
    }

    public void saveDictionary(GetDectionarySetResult result) {
        LogUtils.info("getDectionary getData FindApplyInfoResult onResponse :: " + result);

        if (result != null) {
            PrefsUtil.saveString("getDectionary", new Gson().toJson(result));
        }
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {
        // Logs a placeholder text when error is null instead of calling toString on it.
        LogUtils.info("getDectionary getData FindApplyInfoResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }

}
