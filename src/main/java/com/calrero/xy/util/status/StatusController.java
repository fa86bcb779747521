/*
 * Contract for an overlay that shows a load-error or no-network state, routes its action button to
 * a reload callback, hides, and drops held references.
 */
package com.calrero.xy.util.status;

import android.view.View;

public interface StatusController {

    /**
     * 显示加载出错，点击重试
     */
    void showError();

    /**
     * 设置重新请求回调
     *
     * @param reloadListener 重新请求回调
     */
    void setReloadListener(View.OnClickListener reloadListener);

    /**
     * 显示没有网络，去设置
     */
    void showNoNetwork();

    /**
     * 隐藏
     */
    void hide();

    /**
     * 释放资源
     */
    void release();
}
