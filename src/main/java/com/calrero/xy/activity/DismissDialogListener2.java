/*
 * Dialog button handler that only dismisses the dialog it belongs to; the AppLy4NetProjectActivity
 * reference it holds is never read.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {

    final AppLy4NetProjectActivity activity;

    DismissDialogListener2(AppLy4NetProjectActivity projectActivity) {
        activity = projectActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
