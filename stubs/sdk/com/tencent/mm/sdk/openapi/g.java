// Stand-in for the old WeChat SDK (see a.java): "g" is SendMessageToWX; g.a its request, with the
// transaction id (a_4), the message (b) and the scene (c: 0 chat, 1 timeline).
package com.tencent.mm.sdk.openapi;

public final class g {

    public static class a extends com.tencent.mm.sdk.openapi.a {
        public String a_4;
        public WXMediaMessage b;
        public int c;
    }
}
