/*
 * Container that watches its first child as a ListView and adds or removes footer views on that
 * list.
 */
package com.calrero.swift.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    private ListView listView;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View view) {
        listView.addFooterView(view);
    }

    @Override
    protected void removeFooterView(View view) {
        listView.removeFooterView(view);
    }

    /**
     * Caches the list for the add and remove methods, which fail on a null field if this has not
     * run first. The first child must be a ListView, or the cast throws ClassCastException.
     */
    @Override
    protected AbsListView findListView() {
        listView = (ListView) getChildAt(0);
        return listView;
    }
}
