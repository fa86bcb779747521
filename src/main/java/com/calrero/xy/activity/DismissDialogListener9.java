/*
 * Dialog button handler that only dismisses the dialog it was clicked in and leaves the
 * certificate list unchanged.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissDialogListener9 implements DialogInterface.OnClickListener {
    final AppLy4NetCerificateActivity activity;
    DismissDialogListener9(AppLy4NetCerificateActivity appLy4NetCerificateActivity) {
        this.activity = appLy4NetCerificateActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
