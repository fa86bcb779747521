/*
 * Forwards the pull-to-refresh list's gestures to the apply-job presenter. A pull-down reloads
 * from the first page, and a load-more asks for the next page.
 */
package com.calrero.xy.apply;

import com.calrero.xy.pulltorefresh.PtrFrameLayout;
import com.calrero.xy.pulltorefresh.PullToRefreshListView;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;

class ApplyJobRefreshListener implements PullToRefreshListView.OnPullRefreshListener {

    final ApplyJobPresenter owner;

    ApplyJobRefreshListener(ApplyJobPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        owner.requestApplyJobs(false);
    }

    @Override
    public void onLoadMore(LoadMoreTarget target) {
        owner.requestApplyJobs(true);
    }
}
