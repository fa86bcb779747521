/*
 * Dialog button handler for the skill screen that only dismisses the dialog; it never reads the
 * held activity, so pressing this button leaves the skills unchanged.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ResumeSkillActivity activity;

    CancelDialogListener(ResumeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
