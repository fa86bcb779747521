/*
 * Handles the reply to the name verification submitted from VerifyNameActivity. A result with flag
 * 1 sets result code 1213, saves the text of idInput under "verify_sn" in preferences, finishes
 * the activity and shows a success toast. Any other flag toasts the server's msg. A failed request
 * is logged and shows a fixed failure toast.
 */
package com.calrero.xy.activity;

import android.widget.Toast;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class VerifyNameCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final VerifyNameActivity activity;
    VerifyNameCallback(VerifyNameActivity verifyNameActivity) {
        this.activity = verifyNameActivity;
    }

    @Override
    public void onResponse(BaseResult result) {
        LogUtils.logError("login", "login onResponse :: " + result.toString());
        if (result.flag == 1) {
            // The result code is set before finish() so the calling screen receives 1213.
            this.activity.setResult(1213);
            PrefsUtil.saveString("verify_sn", this.activity.idInput.getText().toString());
            this.activity.finish();
            // The toast uses the application context, so it still shows after the activity
            // finishes.
            Toast.makeText(this.activity.getApplicationContext(), "验证成功", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), result.msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logError("login", "login onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
        Toast.makeText(this.activity.getApplicationContext(), "验证失败", Toast.LENGTH_SHORT).show();
    }
}
