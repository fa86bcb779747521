package com.calrero.xy.wxapi;

import android.os.Bundle;

/**
 * Hands the share to QQ once the share screen has been created; QQ's answer comes back through
 * onActivityResult to the screen's QQ listener.
 */
class DelayedLaunch implements Runnable {
    final WXEntryActivity activity;

    DelayedLaunch(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle params = new Bundle();
        params.putString("title", activity.title);
        params.putString("summary", activity.content);
        params.putString("targetUrl", activity.url);
        params.putString("imageUrl", activity.iconUrl);
        activity.tencentApi.shareToQQ(activity, params, activity.tencentListener);
    }
}
