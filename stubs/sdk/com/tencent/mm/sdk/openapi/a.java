// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi), which no registry serves;
// its class and member names are the obfuscated ones the app calls. "a" is a request (BaseReq).
package com.tencent.mm.sdk.openapi;

public abstract class a {
}
