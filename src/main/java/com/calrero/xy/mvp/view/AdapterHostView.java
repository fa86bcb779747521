/*
 * Declares view operations that take a BaseAdapter, set text by integer index, and switch
 * visibility, refreshing and load-more on or off; extends RequestTarget.
 */
package com.calrero.xy.mvp.view;

import android.widget.BaseAdapter;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface AdapterHostView extends RequestTarget {

    public void refreshData();
    public void setAdapter(BaseAdapter adapter);

    public void setVisible(boolean flag);

    public void setTextAt(int i,String flag);

    public void setRefreshing(boolean v);
    public void setLoadMore(boolean flag);
}
