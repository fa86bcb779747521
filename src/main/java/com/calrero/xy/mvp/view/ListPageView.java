/*
 * Hands out the parts of a list page as objects: a header view, an empty view, a
 * PullToRefreshListView, a plain ListView, the hosting support Fragment and a ShowPopuView.
 */
package com.calrero.xy.mvp.view;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.widget.ShowPopuView;

public interface ListPageView extends RequestTarget {

    public View getHeaderView();

    public PullToRefreshListView getRefreshList();

    public View getEmptyView();

    public ListView getInnerListView();

    public Fragment getFragment();

    public ShowPopuView getPopupView();

}
