/*
 * Caches the language list, which arrives as a GetCitysResult. Its Gson JSON is saved under the
 * preference key GET_LANGUAGE when the values list is non-empty. A null or empty result leaves the
 * stored copy unchanged, and errors are ignored.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.PrefsUtil;

class HomeLanguageCallback implements NetOperate.SimpleRequestCallBack {
    final  HomeActivity activity;

     HomeLanguageCallback( HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        // The cast throws ClassCastException unless the request was sent with GetCitysResult as
        // its result type.
        handleLanguages((GetCitysResult) baseResult);

    }

    public void handleLanguages(GetCitysResult result){
        if (result != null && result.data != null && result.data.values != null && !result.data.values.isEmpty()) {
            Gson gson = new Gson();
            PrefsUtil.saveString("GET_LANGUAGE", gson.toJson(result));
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {

    }

}
