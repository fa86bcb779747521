/*
 * Load-more container for a ListView: it takes its first child as the list and adds or removes the
 * footer through the ListView footer API.
 */
package com.calrero.xy.pulltorefresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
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
    protected void addFooter(View footer) {
        // listView is assigned only inside getAbsListView, so that must have run before a footer
        // is added.
        listView.addFooterView(footer);
    }

    @Override
    protected void removeFooter(View footer) {
        try {
            // Removal is attempted only when the adapter is a HeaderViewListAdapter; any exception
            // is printed and otherwise ignored.
            if (listView.getAdapter() instanceof HeaderViewListAdapter) {
                listView.removeFooterView(footer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected AbsListView getAbsListView() {
        listView = (ListView) getChildAt(0);
        return listView;
    }


}
