package com.calrero.xy.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog and leaves the activity open.
 */
class MyWishDismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final Apply4NetMyWishActivity activity;

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    MyWishDismissDialogListener(Apply4NetMyWishActivity apply4netmywishactivity) {
        activity = apply4netmywishactivity;
    }
}
