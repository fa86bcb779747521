/*
 * Callback that asks for more items to be loaded, given a state object.
 */
package com.calrero.swift.ptr.loadmore;

public interface OnLoadMoreListener {

    public abstract void onLoadMore(LoadMoreState autoLoadFlag);
}
