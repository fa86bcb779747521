// Stand-in for the old WeChat SDK's WXWebpageObject (see BaseReq.java): a shared link.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    public String webpageUrl;
}
