/*
 * Cancel button handler for the internship delete dialog; it only dismisses the dialog, leaving
 * the list and loading state alone.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class InternshipDeleteCancelListener implements DialogInterface.OnClickListener {
    final ResumeInternshipDetailActivity activity;

    InternshipDeleteCancelListener(ResumeInternshipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
