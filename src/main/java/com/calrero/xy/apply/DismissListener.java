/*
 * Dialog button handler that only closes the dialog it was clicked in. MinePresenter uses it as
 * the negative button of the scan prompt.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final MinePresenter owner;

    DismissListener(MinePresenter ownerPresenter)
    {
        owner = ownerPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
