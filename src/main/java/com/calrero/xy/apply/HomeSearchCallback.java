/*
 * Handles job-search replies for JobListFragment and keeps its shared jobs list, firstPage flag
 * and searchParam.pageNo in step with the pull-to-refresh list. A good reply replaces the list on
 * a first page or appends on later pages, then sets hasMore from the server. A rejected reply
 * empties the list and stops further paging. Both the reply and error paths dismiss the loading
 * dialog and end the refresh animation.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.CustomToast;

import java.util.List;

class HomeSearchCallback implements NetOperate.SimpleRequestCallBack {
    final JobListFragment presenter;

    HomeSearchCallback(JobListFragment parent) {
        super();
        presenter = parent;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleSearchResult((SearchJobResult) baseResult);
    }

    public void handleSearchResult(SearchJobResult result) {
        presenter.loadingDialog.dismiss();
        // A result that fails checkResult clears every job, including ones from earlier pages, and
        // turns off load-more.
        if (!presenter.checkResult(presenter.view, result)) {
            presenter.jobs.clear();
            presenter.updateJobList();
            presenter.view.getRefreshList().setHasMore(false);
        } else {
            // firstPage decides between replacing and appending: with 10 jobs shown and a next
            // page of 10, the list grows to 20.
            if (presenter.firstPage)
                presenter.jobs.clear();
            List<SearchJobResult.SearchJobResultData> datas = result.data.datas;
            presenter.jobs.addAll(datas);
            presenter.updateJobList();
            presenter.view.getRefreshList().setHasMore(result.data.hasNext);
        }

        presenter.view.getRefreshList().refreshComplete();
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        presenter.loadingDialog.dismiss();
        // The error view only takes over when nothing is loaded yet. Jobs already shown stay
        // visible, and a failed later page is asked for again on the next load-more.
        if (!presenter.firstPage)
            presenter.searchParam.pageNo--;
        if (presenter.jobs.size() == 0)
            presenter.view.getRefreshList().showErrorView();
        presenter.view.getRefreshList().refreshComplete();
        CustomToast.getInstance(presenter.context).showText(StringUtils.isBlank(httpException.getMessage()) ? "请求超时,请重试"
                : httpException.getMessage());
    }
}
