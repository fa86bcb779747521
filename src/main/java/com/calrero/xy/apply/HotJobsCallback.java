/*
 * Callback for the hot-jobs page request. It merges each accepted page into the fragment's jobs
 * list and updates the list's refresh and load-more state.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class HotJobsCallback implements NetOperate.SimpleRequestCallBack {
	final CompanyDetailFragment owner;

	HotJobsCallback(CompanyDetailFragment fragment) {
		this.owner = fragment;
	}

	/**
	 * A rejected result shows the placeholder row. An accepted one replaces jobs when refreshing
	 * or on page 0 and appends otherwise, so page 1 adds its items after those of page 0. An empty
	 * merge shows the placeholder, and a missing data block shows the empty message instead.
	 */
	public void handleJobs(SearchJobResult result) {
		LogUtils.logError("company",
				" company getHotJobs onResponse :: " + result.toString());
		if (!this.owner.checkResult(owner.view, result)) {
			this.owner.updateJobList();
			this.owner.listView.refreshComplete();
		} else {
			if ((result != null) && (result.data != null)) {
				if ((owner.refreshing) || (owner.pageNo == 0)) {
					this.owner.jobs.clear();
				}
				this.owner.jobs.addAll(result.data.datas);
				if (this.owner.jobs.isEmpty()) {
					this.owner.updateJobList();
				} else {
					this.owner.adapter.setItems(this.owner.jobs);
					this.owner.adapter.notifyDataSetChanged();
				}
			} else {
				this.owner.listView.showEmpty("暂时没有工作，请稍后再试", -1);
			}
			// hasMore follows the response's hasNext flag and is false when no data block came
			// back.
			this.owner.listView.setHasMore(result.data != null && result.data.hasNext);
			this.owner.listView.refreshComplete();
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logError("company", "company onErrorResponse :: " + (error == null ? "error==null"
				: error.toString()));
		CustomToast.getInstance(owner.getActivity2(owner.view)).showText(
				StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error
						.getMessage());
		// Errors mark load-more as failed but do not call refreshComplete. A failed later page is
		// asked for again on the next load-more.
		if (this.owner.pageNo > 0)
			this.owner.pageNo--;
		this.owner.listView.loadMoreFailed();
	}

	@Override
	public void onResponse(BaseResult baseResult) {
		// Requires the request to be registered with SearchJobResult as its result type.
		SearchJobResult result = (SearchJobResult) baseResult;
		handleJobs(result);
	}
}
