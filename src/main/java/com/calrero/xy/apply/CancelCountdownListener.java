/*
 * Stops the code countdown when the withdraw dialog is cancelled, by removing the presenter's
 * pending countdownTask from its handler.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

class CancelCountdownListener implements DialogInterface.OnCancelListener {
    final WithdrawPresenter presenter;

    CancelCountdownListener(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.handler.removeCallbacks(presenter.countdownTask);
    }
}
