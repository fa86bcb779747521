/*
 * Adapts the pull-to-refresh list to a listener with two plain callbacks. setXListViewListener
 * wraps the IXListViewListener in an OnPullRefreshListener that drops the frame and target
 * arguments.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;

/**
 * The pull-to-refresh list under the names the article feed calls: a pull asks its listener's
 * onRefresh, the end of the list its onLoadMore.
 */
public class XListView extends PullToRefreshListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXListViewListener(final IXListViewListener listener) {
        // Replaces any listener set before. The listener is not checked for null, so a null one
        // throws only when a refresh or a load-more fires.
        setOnPullRefrshLister(new OnPullRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore(LoadMoreTarget target) {
                listener.onLoadMore();
            }
        });
    }

    public void setPullLoadEnable(boolean enable) {
        setHasMore(enable);
    }

    public void setSelection(int position) {
        // The scroll position belongs to the inner list, so selection is forwarded to it rather
        // than set on this frame.
        getRefreshableView().setSelection(position);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
