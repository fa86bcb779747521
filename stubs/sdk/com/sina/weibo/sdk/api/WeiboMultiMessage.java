// Stand-in for the Weibo SDK's WeiboMultiMessage (see TextObject): a post of newer clients.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
