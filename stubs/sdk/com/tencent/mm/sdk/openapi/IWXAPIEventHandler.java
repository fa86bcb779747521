// Stand-in for the old WeChat SDK (see BaseReq.java): the app's handler of what WeChat sends back: onReq a
// request from WeChat, onResp WeChat's answer to the app's request.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq request);

    void onResp(BaseResp response);
}
