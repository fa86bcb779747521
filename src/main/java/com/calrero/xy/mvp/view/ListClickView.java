/*
 * Binds a PreEmployAdapter through setData, takes item-click and pull-refresh listeners from the
 * caller, exposes the PullToRefreshListView, and has calls to hide loading or show an error.
 */
package com.calrero.xy.mvp.view;

import android.widget.AdapterView;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.adapter.PreEmployAdapter;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;

public interface ListClickView extends RequestTarget {

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    public void setData(PreEmployAdapter adapter);

    public void setOnRefreshListener(PullToRefreshListView.OnPullRefreshListener listener);

    public PullToRefreshListView getListView();

    public void hideLoading();
    public void showError();
}
