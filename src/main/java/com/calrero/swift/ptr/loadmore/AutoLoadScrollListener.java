/*
 * Every scroll event is first forwarded to the container's own scroll listener, if it has one.
 * Each onScroll then records whether the list has reached its last items. When scrolling goes idle
 * while that flag is set, the listener calls the container's onReachBottom.
 */
package com.calrero.swift.ptr.loadmore;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Remembers whether the list was scrolled to its bottom and, once scrolling stops there,
 * tells the container that the bottom was reached.
 */
final class AutoLoadScrollListener implements OnScrollListener {

    AutoLoadScrollListener(LoadMoreContainerBase container) {
        this.container = container;
        this.reachedBottom = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (container.scrollListener != null) {
            container.scrollListener.onScrollStateChanged(view, scrollState);
        }

        // Checked only when scrolling settles, so every idle at the bottom calls onReachBottom
        // again.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {

            if (reachedBottom) {

                container.onReachBottom();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (container.scrollListener != null) {
            container.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // Counts the bottom as reached when at most one item lies below the visible range; for
        // example, first 10, visible 9 and total 20 gives 19 >= 19.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            reachedBottom = true;

        } else {
            reachedBottom = false;
        }
    }

    final LoadMoreContainerBase container;
    /**
     * Starts false, so an idle before any onScroll reports nothing.
     */
    private boolean reachedBottom;
}
