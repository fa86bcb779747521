// Stand-in for the QQ Connect SDK (see IUiListener.java): Tencent is the SDK's entry object. The QQ app
// can't be had here. shareToQQ keeps what is shared (shared: title, summary, targetUrl, imageUrl)
// and opens QQ's share screen for request code 10103, as the SDK does; QQ's answer comes back to the
// activity's onActivityResult, which hands it to onActivityResultData: RESULT_OK means shared,
// RESULT_CANCELED cancelled, anything else an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    public static final int REQUEST_SHARE_TO_QQ = 10103;

    /** What was shared to QQ, oldest first. */
    public static final List<Bundle> shared = new ArrayList<Bundle>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE_TO_QQ || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(resultCode, "share to QQ failed");
        }
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        shared.add(new Bundle(params));
        Intent intent = new Intent("com.tencent.mobileqq.SHARE").setPackage("com.tencent.mobileqq")
                .putExtra("appid", appId).putExtras(params);
        activity.startActivityForResult(intent, REQUEST_SHARE_TO_QQ);
    }
}
