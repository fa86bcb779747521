/*
 * Handles the reply to the applied-companies list request for RecordsCompanyActivity. A failed
 * response check, or a flag other than 1, shows the empty message. A successful reply with rows
 * either replaces the list on a fresh load or appends to it. The reply path and the error path
 * both stop the list's refresh.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.FindApplyEcompsListResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class RecordsCompanyCallback implements NetOperate.SimpleRequestCallBack {

    final RecordsCompanyActivity activity;

    RecordsCompanyCallback(RecordsCompanyActivity param) {
        activity = param;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        handleCompanysResult((FindApplyEcompsListResult) baseResult);
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        CustomToast.getInstance(activity).showText(StringUtils.isBlank(httpException.getMessage()) ? "请求超时,请重试" : httpException.getMessage());
    }

    public void handleCompanysResult(FindApplyEcompsListResult findApplyEcompsListResult) {
        // A failed checkResponse ends handling here, after the empty state is shown, load more is
        // disabled and the refresh is stopped.
        if (!AppUtil.checkResponse(activity, findApplyEcompsListResult)) {
            activity.listView.showEmpty("您暂时没有已经应聘的职位 ", -1);
            activity.listView.setLoadMoreEnabled(false);
            activity.listView.stopRefresh();
            return;
        }
        if (1 == findApplyEcompsListResult.flag) {
            // A null or empty list clears the old rows.
            if (findApplyEcompsListResult.data.data == null || findApplyEcompsListResult.data.data.size() == 0) {
                activity.listView.showEmpty("您暂时没有已经应聘的职位 ", -1);
                activity.dataList.clear();
                activity.adapter.refresh();
            } else {
                // A currentPage of -1 marks a fresh load: the rows are cleared and the adapter
                // refreshed, then the new forms are added. On a later page the new forms join the
                // existing ones.
                if (-1 == activity.currentPage) {
                    activity.dataList.clear();
                    activity.adapter.refresh();
                }
                activity.dataList.addAll(findApplyEcompsListResult.data.data);
                activity.adapter.setData(activity.dataList);
            }
        } else {
            // A flag other than 1 leaves dataList unchanged while the empty message is shown.
            activity.listView.showEmpty("您暂时没有已经应聘的职位 ", -1);
        }
        activity.listView.setLoadMoreEnabled(false);
        activity.listView.stopRefresh();
    }
}
