/*
 * Confirm-button listener for WalletPresenter's low-balance notice; its onClick does nothing.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {
    final WalletPresenter presenter;

    NoopClickListener(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
