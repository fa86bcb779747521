package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (no registry serves it): the one member the app calls. The
 * real call turns on crash reporting to Umeng's service, which is not rebuilt; here it does nothing.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onError(Context context) {
    }
}
