/*
 * Receives the city-list response and casts it to GetCitysResult. When it carries a non-empty
 * values list, it saves the result's Gson JSON under the GET_CITYS preference key and then binds
 * it to the activity. Error responses do nothing.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class CitysResponseCallback implements NetOperate.SimpleRequestCallBack {
    final ChooseCityActivity activity;

    @Override
    public void onErrorResponse(HttpException httpexception) {
    }

    @Override
    public void onResponse(BaseResult baseresult) {
        handleCitys((GetCitysResult) baseresult);
    }

    public void handleCitys(GetCitysResult getcitysresult) {
        LogUtils.info("doMessageThread result =" + getcitysresult);
        // A null result, null data, null values or an empty list each skip both caching and
        // binding, so an empty reply never overwrites the saved list.
        if (getcitysresult != null && getcitysresult.data != null && getcitysresult.data.values != null && !getcitysresult.data.values.isEmpty()) {
            PrefsUtil.saveString("GET_CITYS", (new com.google.gson.Gson()).toJson(getcitysresult));
            activity.bindCityData(getcitysresult);
        }
    }

    CitysResponseCallback(ChooseCityActivity choosecityactivity) {
        activity = choosecityactivity;
    }
}
