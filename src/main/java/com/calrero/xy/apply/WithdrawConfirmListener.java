/*
 * Confirm action of the withdrawal-submitted dialog. It posts SelectedFlag(true) on the default
 * EventBus, which WalletPresenter handles by reloading the wallet, and then finishes the withdraw
 * page.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

import com.calrero.swift.event.EventBus;
import com.calrero.xy.model.SelectedFlag;

class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final WithdrawCallback callback;

    WithdrawConfirmListener(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new SelectedFlag(true));
        callback.presenter.finishPage(callback.presenter.getActivity2(callback.presenter.view));
    }
}
