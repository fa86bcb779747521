/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored activity is never
 * read by onClick.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class ActiveDismissListener implements DialogInterface.OnClickListener {

    final AppLy4NetActiveActivity activity;

    ActiveDismissListener(AppLy4NetActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
