/*
 * Dialog button handler whose click only dismisses the dialog, leaving the title screen and its
 * data unchanged.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissDialogListener4 implements DialogInterface.OnClickListener {
    final AppLy4NetTitleActivity activity;

    DismissDialogListener4(AppLy4NetTitleActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
