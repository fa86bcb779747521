/*
 * Reacts to drag-list changes. A count below MAX_WISHES shows the add-wish view, and removing an
 * item drops the entry at that position from wishIds and refreshes the adapter.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.adapter.DragListAdapter;

class WishListChangeListener implements DragListAdapter.ItemListener {
    final Apply4NetMyWishActivity activity;

    @Override
    public void onCountChanged(int i) {
        // Below MAX_WISHES items the add view is shown; this listener never hides it.
        if (i < Apply4NetMyWishActivity.MAX_WISHES)
            activity.addWishView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemRemoved(int position) {
        activity.wishIds.remove(position);
        activity.wishAdapter.notifyDataSetChanged();
    }

    WishListChangeListener(Apply4NetMyWishActivity apply4netmywishactivity) {
        activity = apply4netmywishactivity;
    }
}
