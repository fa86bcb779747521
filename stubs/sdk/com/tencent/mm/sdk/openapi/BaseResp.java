// Stand-in for the old WeChat SDK (see BaseReq.java): BaseResp is WeChat's answer; errCode is its error code
// (0 done, -2 cancelled, -4 denied).
package com.tencent.mm.sdk.openapi;

public class BaseResp {
    public int errCode;
}
