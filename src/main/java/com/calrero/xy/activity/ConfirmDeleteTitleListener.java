/*
 * Dialog button handler: any button it is attached to calls the title screen's deleteItem with the
 * item id captured at construction.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class ConfirmDeleteTitleListener implements DialogInterface.OnClickListener {
    final AppLy4NetTitleActivity activity;
    final long itemId;

    ConfirmDeleteTitleListener(AppLy4NetTitleActivity activity, long itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteItem(this.itemId);
    }
}
