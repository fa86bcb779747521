/*
 * Caches the education options for MyResumeActivity. A NameValuesResult that passes
 * AppUtil.checkResponse and has non-null data is written as Gson JSON through PrefsUtil under
 * "getEducations". Failures write nothing.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;

class EducationsCallback implements NetOperate.SimpleRequestCallBack {

    final MyResumeActivity activity;

    EducationsCallback(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        EducationsCallback.this.saveEducations((NameValuesResult) msg);
    }

    public void saveEducations(NameValuesResult result) {
        if (AppUtil.checkResponse(activity, result)) {
            // A reply whose data is null is accepted but not cached.
            if (result.getData() != null) {
                PrefsUtil.saveString("getEducations", new Gson().toJson(result));
            }
        }
    }

    /**
     * 响应失败或错误
     */
    @Override public void onErrorResponse(HttpException error) {

    }

}
