/*
 * Watches the pending list's adapter. When a change leaves it with no rows, it hides the
 * fragment's loading indicator and re-enables pull-to-refresh so the empty list can be reloaded.
 */
package com.calrero.xy.apply;

import android.database.DataSetObserver;

/* package */class ApplyPendingDataObserver extends DataSetObserver {

    final ApplyPendingFragment fragment;

    ApplyPendingDataObserver(ApplyPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if(fragment.adapter != null && fragment.adapter.getCount() == 0 && fragment.view != null) {
            fragment.view.hideLoading();
            fragment.view.getListView().setCanPullToRefresh(true);
        }
    }
}
