// Stand-in for the Weibo SDK's IWeiboShareAPI (see WeiboShareSDK).
package com.sina.weibo.sdk.api.share;

/**
 * Implemented here by the anonymous class in WeiboShareSDK.createWeiboAPI.
 */
public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    void registerWeiboDownloadListener(IWeiboDownloadListener listener);

    boolean checkEnvironment(boolean showDownloadDialog);

    boolean registerApp();

    boolean isWeiboAppSupportAPI();

    int getWeiboAppSupportAPI();

    boolean sendRequest(BaseRequest request);
}
