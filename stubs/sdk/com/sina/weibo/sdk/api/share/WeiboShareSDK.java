// Stand-in for the Weibo SDK's WeiboShareSDK (com.sina.weibo.sdk.api.share), which no registry
// serves. The Weibo app can't be had here; the API object plays its part: the app counts as
// installed when the package "com.sina.weibo" is, it supports the multi-message API (10351), and
// each request sent to it is kept (sent). The app registers no handler for Weibo's answer, so none
// is sent back.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {

    /** Each request sent to Weibo, oldest first. */
    public static final List<BaseRequest> sent = new ArrayList<BaseRequest>();

    public static IWeiboShareAPI createWeiboAPI(final Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
            }

            @Override
            public boolean checkEnvironment(boolean showDownloadDialog) {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean registerApp() {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return isWeiboAppInstalled();
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return isWeiboAppInstalled() ? 10351 : -1;
            }

            @Override
            public boolean sendRequest(BaseRequest request) {
                sent.add(request);
                return true;
            }
        };
    }
}
