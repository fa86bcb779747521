/*
 * Callback invoked with a target when more items should be loaded.
 */
package com.calrero.xy.pulltorefresh.loadmore;

/**
 * 加载更多监听器
 */
public interface LoadMoreListener {
    void onLoadMore(LoadMoreTarget target);
}
