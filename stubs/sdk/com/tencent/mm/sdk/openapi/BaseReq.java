// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi), which no registry serves, with
// only the members the app calls. BaseReq is a request to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
}
