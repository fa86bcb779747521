// Stand-in for the old WeChat SDK (see a.java): "b" is WeChat's answer (BaseResp); field "a" is the
// error code (0 done, -2 cancelled, -4 denied).
package com.tencent.mm.sdk.openapi;

public class b {
    public int a;
}
