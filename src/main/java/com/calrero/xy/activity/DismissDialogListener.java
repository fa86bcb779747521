/*
 * Dialog button handler that just closes the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{

    final AppLy4NetDetailActivity activity;

    DismissDialogListener(AppLy4NetDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
