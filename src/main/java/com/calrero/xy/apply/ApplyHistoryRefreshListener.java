/*
 * Routes the history list's pull gestures back to its fragment. A pull reloads from the first page
 * and replaces the rows, while reaching the list end requests the next page and appends it.
 */
package com.calrero.xy.apply;

import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;

/* package */class ApplyHistoryRefreshListener implements PullToRefreshListView.OnPullRefreshListener {

    final ApplyHistoryFragment fragment;

    ApplyHistoryRefreshListener(ApplyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        fragment.loadPage(false);
    }

    @Override
    public void onLoadMore(LoadMoreTarget loadMoreTarget) {
        fragment.loadPage(true);
    }
}
