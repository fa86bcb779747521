/*
 * Dialog button handler that, whichever button was pressed, asks the wish activity to finish
 * itself through finishActivity, passing the activity as the argument.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class FinishDialogListener implements android.content.DialogInterface.OnClickListener {
    final Apply4NetMyWishActivity activity;

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finishActivity(activity);
    }

    FinishDialogListener(Apply4NetMyWishActivity apply4netmywishactivity) {
        activity = apply4netmywishactivity;
    }
}
