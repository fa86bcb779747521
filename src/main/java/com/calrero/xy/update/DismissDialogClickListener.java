/*
 * Dialog button listener that only dismisses the dialog; the callback it stores is not read in
 * onClick.
 */
package com.calrero.xy.update;

import android.content.DialogInterface;

class DismissDialogClickListener implements
		DialogInterface.OnClickListener {
    final VersionCheckCallback versionCheckCallback;

    DismissDialogClickListener(VersionCheckCallback versionCheckCallback) {
        this.versionCheckCallback = versionCheckCallback;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
