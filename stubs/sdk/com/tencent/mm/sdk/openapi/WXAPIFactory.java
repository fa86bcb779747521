// Stand-in for the old WeChat SDK (see BaseReq.java): WXAPIFactory makes the API objects.
// The WeChat app can't be had here; the API object plays its part. It reports WeChat as installed
// when the package "com.tencent.mm" is, keeps each request sent to WeChat (sent), and answers a
// request as WeChat does after the user has shared: it starts the app's wxapi.WXEntryActivity with
// the answer (done, error code 0), which handleIntent then hands to the activity's handler.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {

    /** Each request sent to WeChat, oldest first. */
    public static final List<BaseReq> sent = new ArrayList<BaseReq>();

    private static final String ERROR_CODE = "wechat_stand_in_error_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERROR_CODE)) {
                    return false;
                }
                BaseResp response = new BaseResp();
                response.errCode = intent.getIntExtra(ERROR_CODE, 0);
                handler.onResp(response);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq request) {
                sent.add(request);
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(ERROR_CODE, 0);
                if (!(context instanceof Activity)) {
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(answer);
                return true;
            }
        };
    }
}
