package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

/**
 * Merges hot-job pages into the fragment's list and updates the load-more state.
 */
class HotJobsCallback implements NetOperate.SimpleRequestCallBack {
	final CompanyDetailFragment owner;

	HotJobsCallback(CompanyDetailFragment paramCompanyDetailFragment) {
		this.owner = paramCompanyDetailFragment;
	}

	public void handleJobs(SearchJobResult paramSearchJobResult) {
		LogUtils.logError("company",
				" company getHotJobs onResponse :: " + paramSearchJobResult.toString());
		// A failed check replaces the list with the single placeholder row.
		if (!this.owner.checkResult(owner.view, paramSearchJobResult)) {
			this.owner.updateJobList();
			this.owner.listView.refreshComplete();
		} else {
			if ((paramSearchJobResult != null) && (paramSearchJobResult.data != null)) {
				// A refresh or page 0 replaces the list, and later pages append to it. For
				// example, with pageNo 2 the results are added after pages 0 and 1.
				if ((owner.refreshing) || (owner.pageNo == 0)) {
					this.owner.jobs.clear();
				}
				// Assumes datas is non-null whenever data is.
				this.owner.jobs.addAll(paramSearchJobResult.data.datas);
				// An empty result shows only the placeholder row.
				if (this.owner.jobs.isEmpty()) {
					this.owner.updateJobList();
				} else {
					this.owner.adapter.setItems(this.owner.jobs);
					this.owner.adapter.notifyDataSetChanged();
				}
			} else {
				this.owner.listView.showEmpty("暂时没有工作，请稍后再试", -1);
			}
			// More pages are offered only when the server reports hasNext. Null data turns
			// load-more off.
			this.owner.listView.setHasMore(paramSearchJobResult.data != null && paramSearchJobResult.data.hasNext);
			this.owner.listView.refreshComplete();
		}
	}

	@Override
	public void onErrorResponse(HttpException paramHttpException) {
		LogUtils.logError("company", "company onErrorResponse :: " + (paramHttpException == null ? "error==null"
				: paramHttpException.toString()));
		CustomToast.getInstance(owner.getActivity2(owner.view)).showText(
				StringUtils.isBlank(paramHttpException.getMessage()) ? "请求超时,请重试" : paramHttpException
						.getMessage());
		// Errors mark load-more as failed but do not call refreshComplete.
		this.owner.listView.loadMoreFailed();
	}

	@Override
	public void onResponse(BaseResult arg0) {
		SearchJobResult result = (SearchJobResult) arg0;
		handleJobs(result);
	}
}
