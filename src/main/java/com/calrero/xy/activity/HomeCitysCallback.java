/*
 * Caches the city list from the server. A GetCitysResult with a non-empty values list is
 * serialized with Gson and saved under the preference key GET_CITYS, replacing any earlier copy.
 * Null or empty results and errors leave the cached copy untouched.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class HomeCitysCallback implements NetOperate.SimpleRequestCallBack {
    final  HomeActivity activity;

     HomeCitysCallback( HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleCitys((GetCitysResult) baseResult);
    }

    public void handleCitys(GetCitysResult result) {
        LogUtils.info("doMessageThread result =" + result);
        // The checks run left to right, so each field is read only after its parent is known to be
        // non-null.
        if (result != null && result.data != null && result.data.values != null && !result.data.values.isEmpty()) {
            Gson gson = new Gson();
            PrefsUtil.saveString("GET_CITYS", gson.toJson(result));
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {

    }

}
