/*
 * Watches the apply-job presenter's adapter. Whenever the data set changes and the adapter ends up
 * empty, it hides the loading indicator and re-enables pull-to-refresh, reading the adapter and
 * view straight from the presenter's fields.
 */
package com.calrero.xy.apply;

import android.database.DataSetObserver;

class ApplyJobDataObserver extends DataSetObserver {

    final ApplyJobPresenter owner;

    ApplyJobDataObserver(ApplyJobPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (null != owner.adapter) {
            if (owner.adapter.getCount() == 0) {
                if (null != owner.view) {
                    owner.view.hideLoading();
                    owner.view.getListView().setCanPullToRefresh(true);
                }
            }
        }
    }
}
