// Stand-in for the old WeChat SDK (see a.java): "d" is the API object (IWXAPI): a(String) registers
// the app id, a(Intent, e) hands an intent from WeChat to a handler, a() tells whether WeChat is
// installed, a(a) sends a request to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface d {
    boolean a(String appId);

    boolean a(Intent intent, e handler);

    boolean a();

    boolean a(a request);
}
