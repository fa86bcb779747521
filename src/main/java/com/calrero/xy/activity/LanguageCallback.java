/*
 * Caches the language options for MyResumeActivity. The reply is cast to GetCitysResult and saved
 * as Gson JSON through PrefsUtil under "GET_LANGUAGE", but only when it has data with a non-empty
 * values list. Errors are ignored.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.request.result.GetCitysResult;

class LanguageCallback implements NetOperate.SimpleRequestCallBack {

    final MyResumeActivity activity;

    LanguageCallback(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        LanguageCallback.this.saveLanguages((GetCitysResult) msg);
    }

    public void saveLanguages(GetCitysResult result) {
        // A null at any level, or an empty values list, skips the save.
        if (result != null && result.data != null && result.data.values != null &&  !result.data.values.isEmpty()) {
            PrefsUtil.saveString("GET_LANGUAGE", new Gson().toJson(result));
        }
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {

    }

}
