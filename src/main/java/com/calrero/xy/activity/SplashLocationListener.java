/*
 * Receives the location lookup started from SplashActivity and stores the outcome in preferences.
 * A received fix is saved as a "latitude,longitude" string under "location", together with its
 * city under "locationCity". A null fix leaves the stored values unchanged.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.LPApplication;
import com.calrero.xy.request.param.LocationBean;
import com.calrero.xy.util.LocationHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class SplashLocationListener implements LocationHelper.LocationCallback {
    final SplashActivity activity;
    SplashLocationListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onLocationStart() {
    }

    @Override
    public void onLocationReceived(LocationBean locationBean) {
        if (locationBean != null) {
            // For example, a latitude of 30.5 and a longitude of 114.3 give "30.5,114.3".
            String location2 = locationBean.latitude + "," + locationBean.longitude;
            LogUtils.info("locationCity          1 locationBean = " + locationBean.toString());
            if (!TextUtils.isEmpty(location2)) {
                PrefsUtil.saveString("location", location2);
                PrefsUtil.saveString("locationCity", locationBean.city);
            } else {
                PrefsUtil.saveString("location", "");
            }
        }
    }

    @Override
    public void onLocationFailed() {
        // On failure PrefsUtil.getCityCode is called with the application instance, and nothing is
        // written here.
        PrefsUtil.getCityCode(LPApplication.getInstance());
    }
}
