// Stand-in for the old WeChat SDK (see a.java): "e" is the app's handler of what WeChat sends back
// (IWXAPIEventHandler): a(a) a request from WeChat, a(b) WeChat's answer to the app's request.
package com.tencent.mm.sdk.openapi;

public interface e {
    void a(a request);

    void a(b response);
}
