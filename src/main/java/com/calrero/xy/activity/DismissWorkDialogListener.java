/*
 * Dialog button handler whose click only dismisses the dialog, leaving the work screen and its
 * data unchanged.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissWorkDialogListener implements DialogInterface.OnClickListener {
    final AppLy4NetWorkActivity activity;

    DismissWorkDialogListener(AppLy4NetWorkActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
