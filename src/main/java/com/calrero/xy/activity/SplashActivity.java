/*
 * Full-screen splash that schedules navigation twice, both times with a SplashNavigator: through
 * its own Handler after 1000 ms, and through DelayUtil on the application after 1500 ms. Meanwhile
 * it starts a location request and clears all WebView cookies. requestAutoLogin sends an
 * auto-login request whose reply goes to AutoLoginCallback.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.AutoLoginParam;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.util.DelayUtil;
import com.calrero.xy.util.LocationHelper;

public class SplashActivity extends BaseActivity {

    /** Set by the first of the two timers that runs, so that the app navigates once. */
    boolean navigated;

    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splsh);
        handler.postDelayed(new SplashNavigator(this),1000);
        navigateAfterDelay();
        // One location fix, kept for the web pages (SplashLocationListener).
        LocationHelper.start(this, 0, new SplashLocationListener(this));
        // createInstance must run before CookieManager is used on older platform versions. Every
        // WebView cookie is then dropped on each launch.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        super.onCreate(savedInstanceState);
    }

    final void requestAutoLogin(){
        AutoLoginParam param = new AutoLoginParam();
        NetOperate operate = new NetOperate(this).url(ApiEndpoints.autoLoginUrl).callBack(new AutoLoginCallback(this), LoginResult.class);
        operate.param(param);
        operate.doRequest();
    }

    @Override
    protected void onDestroy() {
        // Only the 1000 ms runnable is queued on this handler. Setting navigated covers the one
        // queued through DelayUtil, which this handler cannot cancel.
        handler.removeCallbacksAndMessages(null);
        navigated = true;
        super.onDestroy();
    }



    public void navigateAfterDelay()
    {
        DelayUtil.postDelayed(LPApplication.getInstance(),1500,new SplashNavigator(this));
    }


}
