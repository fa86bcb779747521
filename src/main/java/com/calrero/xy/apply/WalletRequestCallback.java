/*
 * Handles the wallet summary reply and starts the income chain. An accepted result is shown and
 * then triggers requestFirstIncome, so the income list is reloaded after each accepted wallet
 * reply, including pull-to-refresh and the reload after a withdrawal. When the activity is
 * present, both outcomes dismiss the loading dialog.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.request.result.WalletResult;
import com.calrero.xy.util.CustomToast;

class WalletRequestCallback implements NetOperate.SimpleRequestCallBack<WalletResult> {
    final WalletPresenter presenter;

    WalletRequestCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(WalletResult result) {
        handleWalletResult(result);
    }

    public void handleWalletResult(WalletResult result) {
        System.out.println("iWalletView requestWallet result " + result);
        if (presenter.getActivity2(presenter.walletView) != null) {
            // A rejected result still dismisses the dialog and calls refreshData, but it shows
            // nothing and skips the income request.
            if (!presenter.checkResult(presenter.walletView, result)) {
                presenter.loadingDialog.dismiss();
                presenter.walletView.refreshData();
                return;
            }
            presenter.loadingDialog.dismiss();
            presenter.showWallet(result);
            presenter.requestFirstIncome();
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        System.out.println("requestWallet iWalletView error " + e);
        presenter.loadingDialog.dismiss();
        presenter.walletView.refreshData();
        ((BaseActivity) presenter.getActivity2(presenter.walletView)).showError();

        // Toast text falls back to the fixed retry prompt when the exception message is blank.
        CustomToast.getInstance(presenter.getActivity2(presenter.walletView)).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
