package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;

/**
 * On a flag of 1 this moves on to the job intent page and closes this screen. Other flags
 * change nothing visible; errors show the error message.
 */
class PrefectInfoSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final PrefectPersionInforActivity activity;

    PrefectInfoSubmitCallback(PrefectPersionInforActivity param) {
        activity = param;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        if (baseResult.flag == 1) {
            ToastUtils.showToast(activity, "保存成功");
            Intent intent = new Intent(activity, JobInentActivity.class);
            activity.openActivity(intent);
            // Finishing after opening the next page keeps this form out of the back stack.
            activity.finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        ToastUtils.showToast(activity, StringUtils.isBlank(httpException.getMessage()) ? "请求超时,请重试" : httpException.getMessage());
    }
}
