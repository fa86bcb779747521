/*
 * Dialog button handler that closes its dialog without touching the family activity, whose
 * reference is stored but not read here.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class FamilyDismissListener implements DialogInterface.OnClickListener {

    final AppLy4NetFamilyActivity activity;

    FamilyDismissListener(AppLy4NetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
