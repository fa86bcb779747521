/*
 * Caches the recommendation dictionary fetched for MyJobInentActivity. The reply is cast to
 * GetRecommentDectionarySetResult, logged under the "login" tag, and saved as Gson JSON through
 * PrefsUtil under "GET_RECOMENT_DICTIONARY". Errors are only logged. RecommendDictCallback writes
 * the same key, so both screens fill one cached copy.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetRecommentDectionarySetResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class MyRecommendDictCallback implements NetOperate.SimpleRequestCallBack {

    final MyJobInentActivity activity;

    MyRecommendDictCallback(MyJobInentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        // The cast assumes the request was built for GetRecommentDectionarySetResult.
        MyRecommendDictCallback.this.saveRecommendDict((GetRecommentDectionarySetResult) msg);
    }

    public void saveRecommendDict(GetRecommentDectionarySetResult result) {
        LogUtils.logInfo("login", "getData FindApplyInfoResult onResponse :: " + result.toString());

        if (result != null) {
            // The whole result is stored; MyRecommendDictTypeToken captures the same
            // GetRecommentDectionarySetResult type.
            PrefsUtil.saveString("GET_RECOMENT_DICTIONARY", new Gson().toJson(result));
        }

    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {
        LogUtils.logInfo("login",
                "getData FindApplyInfoResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
    }
}
