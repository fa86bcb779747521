/*
 * Handles the response to the article list request for DynamicFragment: it merges the articles
 * into the fragment's list and adapter, then closes the pull-to-refresh indicators. Page 0
 * replaces the whole list, and later pages put their articles in front of the ones already shown;
 * both paths reverse the server order first. It writes the fragment's loading flag, items,
 * adapter, errorView and listView directly, so these must be set up before the request is sent.
 */
package com.calrero.xy.fragment;

import android.view.View;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.request.result.ArticleListResult;
import com.calrero.xy.util.LogUtils;

import java.util.Collections;

class DynamicListCallback implements NetOperate.SimpleRequestCallBack {
 
    final DynamicFragment fragment;
 
    DynamicListCallback(DynamicFragment fragment) {
        super();
        this.fragment = fragment;
    }
 
    @Override
	public void onResponse(BaseResult response) {
    	// The cast relies on the request having been built to return an ArticleListResult.
    	ArticleListResult result = (ArticleListResult) response;
		handleResult(result);
	}

 
    public void handleResult(ArticleListResult result) {
 
        LogUtils.error( "DynamicFragment onResponse currpage = " + fragment.curPage
                + " result = " + (result == null ? "null" : result.toString()));
 
        // size ends up as the list position selected once loading finishes.
        int size = 0;
 
        // Cleared first so the fragment can send another request even when this response turns out
        // empty.
        fragment.loading = false;
        // Page 0 is a first load or a refresh: the empty message shows if nothing came back, then
        // the list is replaced.
        if (fragment.curPage == 0) {
            if (result.data.list == null || result.data.list.isEmpty()) {
                fragment.errorView.setIconVisibility(View.GONE);
                fragment.errorView.setErrorMessage("\u6682\u65f6\u8fd8\u6ca1\u6709\u52a8\u6001");
                fragment.errorView.setVisibility(View.VISIBLE);
            }
            fragment.items.clear();
            if (result.data.list != null) {
                fragment.items.addAll(result.data.list);
            }
            // Reversed from the server order; for example [a,b,c] is shown as [c,b,a].
            Collections.reverse(fragment.items);
            fragment.adapter.setArticles(fragment.items);
            size = fragment.items.size();
        } else {
            // For an older page, size is one more than the number of new articles, so 5 articles
            // select position 6; a value of 1 means the page was empty and a toast is shown.
            size = (result.data.list == null ? 0 : result.data.list.size())+1;
            if(size == 1){
            	ToastUtils.showToast(fragment.getActivity(), "\u6ca1\u6709\u66f4\u591a\u4e86");
            }
            if (result.data.list != null) {
                Collections.reverse(result.data.list);
                fragment.adapter.prependArticles(result.data.list);
            }
        }
        // Both indicators are stopped, whichever gesture started the load.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setSelection(size);
        LogUtils.error("DynamicFragment onResponse currpage = " + fragment.curPage
                + " mAdapter.getCount = " + fragment.adapter.getCount());
    }
 
    @Override
	public void onErrorResponse(HttpException e) {
            fragment.loading = false;
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
        // On failure the empty message shows only when nothing is displayed yet, so a failed older
        // page keeps the articles already shown.
        if (fragment.adapter.getCount() == 0) {
            fragment.errorView.setIconVisibility(View.GONE);
            fragment.errorView.setErrorMessage("\u6682\u65f6\u8fd8\u6ca1\u6709\u52a8\u6001");
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
