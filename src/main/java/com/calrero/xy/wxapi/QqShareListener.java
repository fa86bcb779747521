package com.calrero.xy.wxapi;

import android.widget.Toast;

import com.calrero.xy.R;

/**
 * QQ's answer to a share: like WeChat's, it is told with a toast and the share screen closes.
 */
class QqShareListener implements com.tencent.tauth.IUiListener {
    final WXEntryActivity activity;

    QqShareListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        close(R.string.errcode_success);
    }

    @Override
    public void onError(int code, String message) {
        close(R.string.errcode_unknown);
    }

    @Override
    public void onCancel() {
        close(R.string.errcode_cancel);
    }

    private void close(int message) {
        Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
