/*
 * Turns a city-list reply into JSON, hands it to the tree-picker activity and stores the same JSON
 * in preferences under the key GET_LANGUAGE. Only a reply with a non-empty values list is applied,
 * so a null or empty reply keeps what the activity and preferences already held. Errors are
 * ignored.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.PrefsUtil;

class CitysResultCallback implements NetOperate.SimpleRequestCallBack {
    
    final ChoosemoreCodeValFromTreeActivity activity;
    
    CitysResultCallback(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(BaseResult response) {
        handleCitysResult((GetCitysResult)response);
    }
    
    public void handleCitysResult(GetCitysResult result) {
        if (result != null) {
            if (result.data != null) {
                if (result.data.values != null && !result.data.values.isEmpty()) {
                    // The whole result, not only values, is serialised, so the activity and the
                    // stored copy get the same shape.
                    String json = new com.google.gson.Gson().toJson(result);
                    activity.setCityDatas(json);
                    PrefsUtil.saveString("GET_LANGUAGE", json);
                }
            }
        }
    }
    
    @Override
    public void onErrorResponse(HttpException error) {
    }
    
}
