package com.calrero.xy.pulltorefresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Holds a list and a footer below its last row. When the list is scrolled to its end, or the
 * footer is clicked, the next page is asked for once; loadMoreFinish ends that page and says
 * whether another one exists.
 */
public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreTarget {

    AbsListView.OnScrollListener scrollListener;
    private LoadMoreListener loadMoreListener;
    private LoadMoreUIHandler uiHandler;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the list (the first child), puts the footer below it and starts watching the scroll.
     */
    public void setFooterView(View footer, LoadMoreUIHandler handler) {
        getAbsListView().setOnScrollListener(new LoadMoreScrollListener(this));
        addFooter(footer);
        footer.setOnClickListener(new LoadMoreClickListener(this));
        uiHandler = handler;
        uiHandler.showLoadComplete(this, true, true);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean hasMore() {
        return hasMore;
    }

    void loadMoreIfNearEnd() {
        loadMore();
    }

    void loadMore() {
        if (loading || !hasMore || loadMoreListener == null) {
            return;
        }
        loading = true;
        uiHandler.showLoading(this);
        loadMoreListener.onLoadMore(this);
    }

    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (hasMore) {
            uiHandler.showClickToLoad(this);
        } else {
            uiHandler.showLoadComplete(this, emptyResult, false);
        }
    }

    protected abstract void addFooter(View footer);

    protected abstract void removeFooter(View footer);

    protected abstract AbsListView getAbsListView();
}
