/*
 * Chooses where the app goes after the splash screen. The first launch, with no isGuid preference,
 * opens the guide and records that flag. After that, an empty stored device serial goes straight
 * to home, and a stored serial starts the activity's auto-login request.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.PrefsUtil;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The navigated flag turns any second run into a no-op, so the splash screen navigates at
        // most once.
        if (activity.navigated) {
            return;
        }
        activity.navigated = true;
        String isGuid = PrefsUtil.getString4("isGuid", null);
        if (TextUtils.isEmpty(isGuid)) {
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.openActivity(intent);
            // The flag is saved right after the guide is launched, so later launches skip the
            // guide.
            PrefsUtil.saveString("isGuid", "isGuid");
            activity.finish();
            return;
        }

        String deviceSn = SessionStore.getDeviceSn(activity);
        if (TextUtils.isEmpty(deviceSn)) {
            //未登录
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.openActivity(intent);
            activity.finish();
        } else {
            //已登录，自动登录
            activity.requestAutoLogin();
        }
    }
}
