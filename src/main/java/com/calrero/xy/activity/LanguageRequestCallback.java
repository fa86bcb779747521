/*
 * Caches the language list fetched for the language detail screen. The reply, typed as
 * GetCitysResult, is turned back into JSON with Gson and saved under the GET_LANGUAGE preference
 * key. This happens only when the reply holds a non-empty values list, so an empty reply or an
 * error keeps any earlier cache. The loading dialog is cancelled on both success and error.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.PrefsUtil;

class LanguageRequestCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeLanDetailActivity activity;

    LanguageRequestCallback(ResumeLanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleLanguageResponse((GetCitysResult) result);
    }

    public void handleLanguageResponse(GetCitysResult getCitysResult) {
        activity.loadingDialog.cancel();
        if (getCitysResult != null && getCitysResult.data != null && getCitysResult.data.values != null && !getCitysResult.data.values.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(getCitysResult);
            PrefsUtil.saveString("GET_LANGUAGE", json);
        }

    }

    @Override
    public void onErrorResponse(HttpException exp) {
        activity.loadingDialog.cancel();
    }
}
