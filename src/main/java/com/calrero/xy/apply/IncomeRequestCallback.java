/*
 * Handles the reply to the first income page, which is requested after each accepted wallet reply.
 * Unlike IncomeLoadCallback, it empties the presenter's income list before showIncome, so a reload
 * replaces the rows instead of appending to them. On the hosting BaseActivity it calls hideView on
 * success and showError on failure.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.request.result.IncomeResult;
import com.calrero.xy.util.CustomToast;

class IncomeRequestCallback implements NetOperate.SimpleRequestCallBack<IncomeResult> {
    final WalletPresenter presenter;

    IncomeRequestCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(IncomeResult result) {
        handleIncomeResult(result);
    }

    public void handleIncomeResult(IncomeResult result) {
        // The loading dialog is dismissed and refreshData is called whether or not the result
        // turns out usable.
        presenter.loadingDialog.dismiss();
        presenter.walletView.refreshData();
        if (presenter.getActivity2(presenter.walletView) != null) {
            if (!presenter.checkResult(presenter.walletView, result)) {
                return;
            }
            // Clearing first keeps a repeated reload, such as a pull-to-refresh, from duplicating
            // rows already shown.
            presenter.incomeList.clear();
            presenter.showIncome(result);
            ((BaseActivity) presenter.getActivity2(presenter.walletView)).hideView();
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        presenter.loadingDialog.dismiss();
        presenter.walletView.refreshData();
        ((BaseActivity) presenter.getActivity2(presenter.walletView)).showError();

        // Same fallback as the other callbacks: the fixed retry prompt replaces a blank message.
        CustomToast.getInstance(presenter.getActivity2(presenter.walletView)).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
