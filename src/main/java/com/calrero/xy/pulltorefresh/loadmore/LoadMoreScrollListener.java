/*
 * Scroll listener that forwards every event to the container's own scrollListener, if one is set.
 * It also records whether the list is near its end, so load-more is tried only when scrolling
 * stops there.
 */
package com.calrero.xy.pulltorefresh.loadmore;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final LoadMoreContainerBase container;
    private boolean nearEnd;

    LoadMoreScrollListener(LoadMoreContainerBase container) {
        this.container = container;
        this.nearEnd = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (container.scrollListener != null) {
            container.scrollListener.onScrollStateChanged(view, scrollState);
        }
        // Loading waits for SCROLL_STATE_IDLE, and nearEnd reflects the latest onScroll call.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && nearEnd) {
            container.loadMoreIfNearEnd();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (container.scrollListener != null) {
            container.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Near end means the last visible position reaches within two of the total; e.g. first 10,
        // visible 8, total 20 gives 18 >= 18, so true.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
            this.nearEnd = true;
        } else {
            this.nearEnd = false;
        }
    }

}
