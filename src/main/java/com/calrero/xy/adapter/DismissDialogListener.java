/*
 * Dismisses the dialog whose button was clicked, whatever the button index. It also keeps a
 * reference to the owning PreEmployAdapter.
 */
package com.calrero.xy.adapter;

import android.content.DialogInterface;

/**关闭对话框
 */
class DismissDialogListener implements DialogInterface.OnClickListener {


    final PreEmployAdapter owner;
    DismissDialogListener(PreEmployAdapter owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
