/*
 * Binds a WorkFinishAdapter to a PullToRefreshListView, takes item-click and pull-refresh
 * listeners from the caller, exposes that list, and has calls to hide loading or show an error.
 */
package com.calrero.xy.mvp.view;

import android.widget.AdapterView;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.adapter.WorkFinishAdapter;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;

public interface ItemListView extends RequestTarget {

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    public void setItems(WorkFinishAdapter adapter);

    public void setOnRefreshListener(PullToRefreshListView.OnPullRefreshListener listener);

    public PullToRefreshListView getListView();

    public void hideLoading();

    public void showError();
}
