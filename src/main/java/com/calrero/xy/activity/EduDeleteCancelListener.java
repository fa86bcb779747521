/*
 * Cancel button handler for the education delete dialog; it only dismisses the dialog and leaves
 * the list untouched.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class EduDeleteCancelListener implements DialogInterface.OnClickListener {
    final ResumeEduDetailActivity activity;

    EduDeleteCancelListener(ResumeEduDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
