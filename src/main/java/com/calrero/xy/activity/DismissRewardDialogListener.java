/*
 * Closes the dialog it is attached to when the button is pressed, leaving the rewards untouched.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissRewardDialogListener implements DialogInterface.OnClickListener {
	final AppLy4NetRewardActivity activity;

	DismissRewardDialogListener(AppLy4NetRewardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
