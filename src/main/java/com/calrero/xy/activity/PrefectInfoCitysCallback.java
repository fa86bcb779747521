/*
 * Receives the city list from the server and caches it in preferences as JSON under the key
 * "GET_CITYS". The whole result object is stored, not only its values. A fetch error leaves any
 * earlier cache as it was.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class PrefectInfoCitysCallback implements NetOperate.SimpleRequestCallBack {

    final PrefectPersionInforActivity activity;

    PrefectInfoCitysCallback(PrefectPersionInforActivity param) {
        activity = param;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleCitysResult((GetCitysResult) baseResult);
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
    }

    public void handleCitysResult(GetCitysResult getCitysResult) {
        LogUtils.info("doMessageThread result =" + getCitysResult.toString());
        // Saving is skipped when the data or its value list is null or empty, so an empty reply
        // never replaces a cached list.
        if (getCitysResult != null && getCitysResult.data != null && getCitysResult.data.values != null && !getCitysResult.data.values.isEmpty()) {
            PrefsUtil.saveString("GET_CITYS", new com.google.gson.Gson().toJson(getCitysResult));
        }
    }
}
