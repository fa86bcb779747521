/*
 * States a footer view must render: loading, finished (empty, no more, or hidden), and
 * tap-to-load.
 */
package com.calrero.xy.pulltorefresh.loadmore;

/**
 * 加载更多UI处理接口
 */
public interface LoadMoreUIHandler {

    void showLoading(LoadMoreTarget target);

    void showLoadComplete(LoadMoreTarget target, boolean isEmpty, boolean hideFooter);

    void showClickToLoad(LoadMoreTarget target);

}
