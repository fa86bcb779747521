/*
 * Dialog button handler for the language detail screen that only dismisses the dialog, so no
 * language is deleted.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissDialogListener8 implements DialogInterface.OnClickListener {
    final ResumeLanDetailActivity activity;

    DismissDialogListener8(ResumeLanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
