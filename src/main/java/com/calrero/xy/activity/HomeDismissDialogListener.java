/*
 * Dialog button handler for HomeActivity that only dismisses the dialog it was clicked in,
 * whatever button was pressed.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class HomeDismissDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeDismissDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
