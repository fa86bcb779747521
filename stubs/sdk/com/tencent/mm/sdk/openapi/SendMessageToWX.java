// Stand-in for the old WeChat SDK (see BaseReq.java): SendMessageToWX.Req is the request to share a
// message, with its transaction id, the message and the scene (0 chat, 1 timeline).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    public static class Req extends BaseReq {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
