// Stand-in for the old WeChat SDK (see BaseReq.java): the API object. registerApp registers the app id,
// handleIntent hands an intent from WeChat to a handler, isWXAppInstalled tells whether WeChat is
// installed, sendReq sends a request to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq request);
}
