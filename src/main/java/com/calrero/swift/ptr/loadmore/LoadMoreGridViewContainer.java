/*
 * Container that watches its first child as a grid view with header and footer support, and adds
 * or removes footer views on that grid.
 */
package com.calrero.swift.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.calrero.swift.ptr.view.GridViewWithHeaderAndFooter;

public class LoadMoreGridViewContainer extends LoadMoreContainerBase {

    private GridViewWithHeaderAndFooter gridView;

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View view) {
        gridView.addFooterView(view);
    }

    @Override
    protected void removeFooterView(View view) {
        gridView.removeFooterView(view);
    }

    /**
     * Caches the grid for the add and remove methods, which fail on a null field if this has not
     * run first. The first child must be this grid type, or the cast throws ClassCastException.
     */
    @Override
    protected AbsListView findListView() {
        gridView = (GridViewWithHeaderAndFooter) getChildAt(0);
        return gridView;
    }
}
