/*
 * Dialog button handler that passes the id captured at construction to
 * AppLy4NetActiveActivity.deleteActive on click, whichever button it is attached to.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DeleteActiveDialogListener implements android.content.DialogInterface.OnClickListener {

    final AppLy4NetActiveActivity activity;
    final long activeId;

    DeleteActiveDialogListener(AppLy4NetActiveActivity activeActivity, long id) {
        activity = activeActivity;
        activeId = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteActive(activeId);
    }
}
