/*
 * Confirm-button handler for a delete dialog that passes the language record id captured at
 * construction to the activity's deleteLanguage, ignoring which button index arrives.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class LanguageDeleteConfirmListener implements DialogInterface.OnClickListener {

    final long recordId;

    final AppLy4NetLanguageActivity activity;

    LanguageDeleteConfirmListener(AppLy4NetLanguageActivity activity, long recordId) {
        this.activity = activity;
        this.recordId = recordId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.deleteLanguage(recordId);
    }
}
