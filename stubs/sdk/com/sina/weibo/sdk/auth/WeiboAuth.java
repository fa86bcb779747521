// Stand-in for the Weibo SDK's WeiboAuth (com.sina.weibo.sdk.auth), which signs the user in to Weibo
// in a web dialog. Sign-in services are not rebuilt here: the sign-in is answered as a dialog that
// the user closed, with onCancel().
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }

    public void anthorize(WeiboAuthListener listener) {
        listener.onCancel();
    }
}
