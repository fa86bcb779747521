/*
 * Handles search replies for SearchJobPresenter and shares its jobs list, firstPage flag, adapter
 * and searchParam.pageNo. A good reply replaces or extends jobs, pushes the list into the adapter,
 * sets hasMore from the server and shows the filter popup view. A rejected reply, or a merged list
 * with no items, shows the empty view instead. The loading dialog is dismissed and the refresh is
 * finished on every path.
 */
package com.calrero.xy.apply;

import android.view.View;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.util.CustomToast;

import java.util.List;

class SearchJobCallback implements NetOperate.SimpleRequestCallBack {
    final SearchJobPresenter parent;

    SearchJobCallback(SearchJobPresenter parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleSearchResult((SearchJobResult) baseResult);
    }

    public void handleSearchResult(SearchJobResult result) {
        parent.loadingDialog.dismiss();
        // Unlike the home search, a rejected reply leaves jobs as they are and only swaps in the
        // empty view.
        if (!parent.checkResult(parent.view, result)) {
            parent.view.getRefreshList().showEmptyView("抱歉没有搜索到相关的结果",R.drawable.search_job_null_icon);
        } else {
            if (parent.firstPage)
                parent.jobs.clear();
            List<SearchJobResult.SearchJobResultData> datas = result.data.datas;
            parent.jobs.addAll(datas);

            // Emptiness is checked on the merged list, so an empty later page still leaves the
            // loaded jobs on screen; only a first page of zero items reaches the empty view. This
            // branch finishes the refresh itself because it returns early.
            if (parent.jobs.size() == 0) {

                parent.view.getRefreshList().showEmptyView("抱歉没有搜索到相关的结果",R.drawable.search_job_null_icon);
                parent.view.getRefreshList().refreshComplete();
                return;
            } else {
                parent.adapter.setItems(parent.jobs);
                parent.view.getRefreshList().setHasMore(result.data.hasNext);
                parent.view.getPopupView().setVisibility(View.VISIBLE);
            }
        }

        parent.view.getRefreshList().refreshComplete();
    }

    /**
     * The error view only replaces the list when nothing is loaded yet, and a failed later page is
     * asked for again on the next load-more. A toast shows the server message or a retry text.
     */
    @Override
    public void onErrorResponse(HttpException httpException) {
        parent.loadingDialog.dismiss();
        if (!parent.firstPage)
            parent.searchParam.pageNo--;
        if (parent.jobs.size() == 0)
            parent.view.getRefreshList().showErrorView();
        parent.view.getRefreshList().refreshComplete();
        CustomToast.getInstance(parent.context).showText(StringUtils.isBlank(httpException.getMessage()) ? "请求超时,请重试"
                : httpException.getMessage());
    }
}
