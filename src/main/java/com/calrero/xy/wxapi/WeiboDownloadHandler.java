package com.calrero.xy.wxapi;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

/**
 * The user declined to install the Weibo app: nothing can be shared, so the share screen closes.
 */
class WeiboDownloadHandler implements IWeiboDownloadListener {
    final WXEntryActivity activity;

    WeiboDownloadHandler(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
