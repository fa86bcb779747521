/*
 * Applies a saved-jobs page reply to the collections screen. A reply that passes the response
 * check and has flag 1 with rows either replaces the list (pageIndex -1) or is appended to it;
 * every other reply shows the empty message. Every reply stops the refresh and turns load-more
 * off. A network error stops the refresh, shows the error view and shows a toast.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.CollectionJobResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class CollectionJobResultCallback implements NetOperate.SimpleRequestCallBack {
    
    final CollectionsActivity activity;
    
    CollectionJobResultCallback(CollectionsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(BaseResult response) {
        handleCollectionResult(((CollectionJobResult)response));
    }
    
    public void handleCollectionResult(CollectionJobResult result) {
        LogUtils.error("parseresult CollectionJobResult " + result.toString());
        if (AppUtil.checkResponse(activity, result)) {
            if (1 == result.flag) {
                // With flag 1 but no rows, the kept list and adapter are cleared as well, so an
                // emptied collection shows no old items.
                if (result.data.data == null || result.data.data.size() == 0) {
                    activity.listView.showEmpty("您暂时没有收藏过职位", -1);
                    activity.jobCollections.clear();
                    activity.adapter.reset();
                } else {
                    // first page: drop the previous list before appending
                    if (-1 == activity.pageIndex) {
                        activity.jobCollections.clear();
                        activity.adapter.reset();
                    }
                    activity.jobCollections.addAll(result.data.data);
                    // setData receives the whole accumulated list, not just the new page; for
                    // example, 10 kept rows plus a page of 10 gives 20 rows.
                    activity.adapter.setData(activity.jobCollections);
                }
            } else {
                activity.listView.showEmpty("您暂时没有收藏过职位", -1);
            }
            // Load-more is switched off after each successful reply, including the append case.
            activity.listView.setLoadMoreEnabled(false);
            activity.listView.stopRefresh();
        } else {
            activity.listView.showEmpty("您暂时没有收藏过职位", -1);
            activity.listView.setLoadMoreEnabled(false);
            activity.listView.stopRefresh();
        }
        
    }
    
    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.error("parseresult CollectionJobResult HttpErrorProxy " + error.toString());
        activity.listView.stopRefresh();
        activity.listView.showErrorView();
        // A blank error message falls back to a fixed retry prompt.
        CustomToast.getInstance(activity).showText(StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试"
                : error.getMessage());
    }
    
}
