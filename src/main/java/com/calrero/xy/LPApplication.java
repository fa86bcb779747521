package com.calrero.xy;

import android.content.Context;
import android.text.TextUtils;

import com.calrero.swift.application.SwiftApplication;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.util.AppConfig;
import com.calrero.xy.util.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application object named in the manifest. It makes the start-up calls that nothing else
 * makes: config flags, the preferences stores, the request signer's client values, the image
 * loader used by push notifications and sharing, and the install time written into TLog lines.
 */
public class LPApplication extends SwiftApplication {

    public static LPApplication getInstance() {
        return (LPApplication) SwiftApplication.getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        SharedPrefs.getInstance(this);
        RequestSigner.setClient(ApiEndpoints.clientCode, ApiEndpoints.protocolVersion);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        if (TextUtils.isEmpty(PrefsUtil.getString4(PrefsUtil.installTimeKey, ""))) {
            PrefsUtil.saveString(PrefsUtil.installTimeKey, String.valueOf(System.currentTimeMillis()));
        }
    }
}
