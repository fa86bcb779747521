/*
 * Handles the save reply for MyJobInentActivity. The reply is logged, and on flag 1 a success
 * toast is shown and the activity is closed through finishActivity. Errors are logged and shown as
 * a toast.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.util.LogUtils;

class MyJobIntentSaveCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final MyJobInentActivity activity;

    MyJobIntentSaveCallback(MyJobInentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        LogUtils.error("saveConfig JobEditConfigResult result " + msg.toString());
        // Any other flag leaves the screen open with no message.
        if (msg.flag == 1) {
            ToastUtils.showToast(activity, "保存成功");
            activity.finishActivity(activity);
        }
    }

    @Override public void onErrorResponse(HttpException error) {
        LogUtils.error("saveConfig JobEditConfigResult error " + error.toString());
        // Shows a fixed timeout text when the error message is blank, otherwise the message
        // itself.
        ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
