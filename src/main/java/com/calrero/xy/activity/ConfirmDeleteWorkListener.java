/*
 * Dialog button handler: any button it is attached to calls the work screen's deleteItem with the
 * item id captured at construction.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class ConfirmDeleteWorkListener implements DialogInterface.OnClickListener {
    final AppLy4NetWorkActivity activity;
    final long itemId;

    ConfirmDeleteWorkListener(AppLy4NetWorkActivity activity, long itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteItem(this.itemId);
    }
}
