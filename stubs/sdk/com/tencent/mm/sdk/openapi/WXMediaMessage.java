// Stand-in for the old WeChat SDK's WXMediaMessage (see BaseReq.java): what a share shows in WeChat.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public Object mediaObject;
    public byte[] thumbData;
    public String title;
    public String description;
}
