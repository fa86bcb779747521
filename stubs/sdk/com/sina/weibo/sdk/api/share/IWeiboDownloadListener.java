// Stand-in for the Weibo SDK's IWeiboDownloadListener (see BaseRequest): the user declined to install
// the Weibo app.
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
    void onCancel();
}
