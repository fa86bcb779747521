// Stand-in for the old WeChat SDK (see a.java): "i" is the factory of API objects (WXAPIFactory).
// The WeChat app can't be had here; the API object plays its part. It reports WeChat as installed
// when the package "com.tencent.mm" is, keeps each request sent to WeChat (sent), and answers a
// request as WeChat does after the user has shared: it starts the app's wxapi.WXEntryActivity with
// the answer (done, error code 0), which a(Intent, e) then hands to the activity's handler.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class i {

    /** Each request sent to WeChat, oldest first. */
    public static final List<a> sent = new ArrayList<a>();

    private static final String ERROR_CODE = "wechat_stand_in_error_code";

    public static d a(Context context, String appId) {
        return a(context, appId, true);
    }

    public static d a(final Context context, String appId, boolean checkSignature) {
        return new d() {
            @Override
            public boolean a(String appId) {
                return true;
            }

            @Override
            public boolean a(Intent intent, e handler) {
                if (intent == null || !intent.hasExtra(ERROR_CODE)) {
                    return false;
                }
                b response = new b();
                response.a = intent.getIntExtra(ERROR_CODE, 0);
                handler.a(response);
                return true;
            }

            @Override
            public boolean a() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean a(com.tencent.mm.sdk.openapi.a request) {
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
