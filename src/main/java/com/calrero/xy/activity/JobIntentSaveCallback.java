/*
 * Handles the save reply for JobInentActivity. The reply is logged, and on flag 1 a success toast
 * is shown and HomeActivity is opened. Any other flag, and any error, leaves the user on the
 * screen with no message.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.util.LogUtils;

class JobIntentSaveCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final JobInentActivity activity;

    JobIntentSaveCallback(JobInentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(BaseResult msg) {
        LogUtils.info("doMessageThread result =" + msg.toString());
        // Only a flag of 1 counts as success.
        if (msg.flag == 1) {
            ToastUtils.showToast(activity, "保存成功");
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.openActivity(intent);
        }
    }

    @Override public void onErrorResponse(HttpException error) {

    }
}
