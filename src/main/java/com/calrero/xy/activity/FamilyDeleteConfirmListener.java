/*
 * Confirm-button handler for a delete dialog: it passes the record id captured at construction to
 * the family activity's deleteFamily, whichever button index arrives.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class FamilyDeleteConfirmListener implements DialogInterface.OnClickListener {

    final long recordId;

    final AppLy4NetFamilyActivity activity;

    FamilyDeleteConfirmListener(AppLy4NetFamilyActivity activity, long recordId) {
        this.activity = activity;
        this.recordId = recordId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.deleteFamily(recordId);
    }
}
