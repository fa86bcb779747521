/*
 * Reply handler for SampleActivity's request. Any successful reply opens CommonWebViewActivity
 * with a fixed url extra, without reading the reply's content. A network error shows a short
 * "error" toast instead.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.widget.Toast;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.SampleResult;

class SampleResultCallback implements NetOperate.SimpleRequestCallBack {
    final SampleActivity activity;

    SampleResultCallback(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        openWebView((SampleResult) result);
    }

    public void openWebView(SampleResult sampleResult) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        // The address is a constant and is not taken from sampleResult.
        intent.putExtra("url", "http://www.baidu.com");
        activity.startActivity(intent);
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}
