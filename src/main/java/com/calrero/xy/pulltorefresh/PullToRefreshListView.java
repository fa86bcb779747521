package com.calrero.xy.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calrero.xy.R;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreDefaultFooterView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreListViewContainer;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreListener;
import com.calrero.xy.pulltorefresh.view.ErrorView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A ListView that refreshes when pulled down and asks for the next page at its end. An empty or
 * error view can be laid over the list; it goes away as soon as the adapter has rows, or when its
 * reload button starts a refresh. Several methods carry the names that different screens use for
 * one function.
 */
public class PullToRefreshListView extends FrameLayout implements PtrHandler, ErrorView.OnReloadListener {

    private final PtrFrameLayout ptrFrame;
    private final LoadMoreListViewContainer loadMoreContainer;
    private final ListView listView;
    private final ErrorView statusView;
    private OnPullRefreshListener refreshListener;
    private boolean canPullToRefresh = true;
    private boolean quietRefresh;
    private ListAdapter adapter;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapter != null && adapter.getCount() > 0) {
                statusView.setVisibility(View.GONE);
            }
        }
    };

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        loadMoreContainer = new LoadMoreListViewContainer(context);
        loadMoreContainer.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LoadMoreDefaultFooterView footer = new LoadMoreDefaultFooterView(context);
        loadMoreContainer.setFooterView(footer, footer);
        ptrFrame = new PtrFrameLayout(context);
        ptrFrame.setContent(loadMoreContainer);
        ptrFrame.setPtrHandler(this);
        addView(ptrFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView = new ErrorView(context);
        statusView.setVisibility(View.GONE);
        statusView.setOnReloadListener(this);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        listView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            dataObserver.onChanged();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnPullRefrshLister(OnPullRefreshListener listener) {
        refreshListener = listener;
        loadMoreContainer.setLoadMoreListener(listener);
    }

    public void setCanPullToRefresh(boolean canPullToRefresh) {
        this.canPullToRefresh = canPullToRefresh;
    }

    /**
     * Shows or ends the refreshing header; showing it does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            refreshComplete();
        } else if (!ptrFrame.isRefreshing()) {
            quietRefresh = true;
            // Starts the refresh at once, or not at all while the frame is not idle.
            ptrFrame.autoRefresh(true);
            quietRefresh = false;
        }
    }

    /**
     * Ends a pull refresh and a page load that are under way.
     */
    public void refreshComplete() {
        if (ptrFrame.isRefreshing()) {
            ptrFrame.refreshComplete();
        }
        loadComplete();
    }

    public void onRefreshComplete() {
        refreshComplete();
    }

    public void stopRefresh() {
        refreshComplete();
    }

    /**
     * Ends a page load; the footer then offers the next page or says there is none.
     */
    public void loadComplete() {
        loadMoreContainer.loadMoreFinish(adapter == null || adapter.getCount() == 0, loadMoreContainer.hasMore());
    }

    public void onLoadSuccess() {
        loadComplete();
    }

    public void stopLoadMore() {
        loadComplete();
    }

    public void loadMoreFailed() {
        loadComplete();
    }

    public void setHasMore(boolean hasMore) {
        loadMoreContainer.loadMoreFinish(adapter == null || adapter.getCount() == 0, hasMore);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setHasMore(enabled);
    }

    /**
     * Lays the message over the list, with the icon unless iconRes is -1.
     */
    public void showEmptyView(String message, int iconRes) {
        statusView.setErrorMessage(message);
        statusView.setIconVisibility(iconRes == -1 ? View.GONE : View.VISIBLE);
        if (iconRes != -1) {
            statusView.setImageResource(iconRes);
        }
        statusView.setBottomButtonVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    public void showEmpty(String message, int iconRes) {
        showEmptyView(message, iconRes);
    }

    /**
     * Lays the load error over the list, with a button that refreshes.
     */
    public void showErrorView() {
        showStatus(R.string.common_loading_error, R.drawable.ic_load_error);
    }

    public void showLoadFailed() {
        showErrorView();
    }

    public void showNetworkError() {
        showStatus(R.string.common_not_network_message, R.drawable.ic_no_network);
    }

    private void showStatus(int messageRes, int iconRes) {
        statusView.setErrorMessage(getContext().getString(messageRes));
        statusView.setIconVisibility(View.VISIBLE);
        statusView.setImageResource(iconRes);
        statusView.setBottomBTText(getContext().getString(R.string.common_reload_bt));
        statusView.setBottomButtonVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReload() {
        statusView.setVisibility(View.GONE);
        ptrFrame.autoRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return canPullToRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        if (quietRefresh) {
            quietRefresh = false;
        } else if (refreshListener != null) {
            refreshListener.onRefresh(ptrFrame);
        }
    }

    public interface OnPullRefreshListener extends LoadMoreListener {
        void onRefresh(PtrFrameLayout frame);
    }
}
