/*
 * Handles the reply to a later income page requested through onLoadMore. An accepted result is
 * appended to the presenter's income list by showIncome, with no clearing first. The view's
 * refreshData is called on success and on failure alike. A failure only adds a toast.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.IncomeResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class IncomeLoadCallback implements NetOperate.SimpleRequestCallBack<IncomeResult> {
    final WalletPresenter presenter;

    IncomeLoadCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(IncomeResult result) {
        handleIncomeResult(result);
    }

    public void handleIncomeResult(IncomeResult result) {
        LogUtils.error("IncomeResult=" + result.toString());
        presenter.walletView.refreshData();
        // If the activity is gone, nothing else is touched, and a result that checkResult rejects
        // is dropped.
        if (presenter.getActivity2(presenter.walletView) != null) {
            if (!presenter.checkResult(presenter.walletView, result)) {
                return;
            }
            presenter.showIncome(result);
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        LogUtils.error("IncomeResult=" + e.toString());
        presenter.walletView.refreshData();

        // Shows the exception's message, or a fixed retry prompt when that message is blank.
        CustomToast.getInstance(presenter.getActivity2(presenter.walletView)).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
