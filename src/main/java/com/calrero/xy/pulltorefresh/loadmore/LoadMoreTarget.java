package com.calrero.xy.pulltorefresh.loadmore;

/**
 * 加载更多Target
 */
public interface LoadMoreTarget {

}
