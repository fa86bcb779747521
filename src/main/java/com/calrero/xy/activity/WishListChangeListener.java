package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.adapter.DragListAdapter;

/**
 * Keeps the add button and id list in step with the drag list.
 */
class WishListChangeListener implements DragListAdapter.ItemListener {
    final Apply4NetMyWishActivity activity;

    @Override
    public void onCountChanged(int i) {
        // Below 5 items the add view is shown; this listener never hides it.
        if (i < 5)
            activity.addWishView.setVisibility(0);
    }

    @Override
    public void onItemRemoved(String s) {
        if (!TextUtils.isEmpty(s)) {
            // -1 means no match, so nothing is removed.
            int i = -1;
            int j = activity.wishIds.size();
            // Find the last position whose id matches the removed name
            for (int k = 0; k < j; k++)
                if (((Long) activity.wishIdMap.get(s)).longValue() == ((Long) activity.wishIds.get(k)).longValue())
                    i = k;

            if (i >= 0)
                activity.wishIds.remove(i);
            // The adapter is notified even when nothing was removed.
            activity.wishAdapter.notifyDataSetChanged();
        }
    }

    WishListChangeListener(Apply4NetMyWishActivity apply4netmywishactivity) {
        activity = apply4netmywishactivity;
    }
}
