/*
 * Dialog button listener for the salary fragment that dismisses the dialog it was clicked in.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final CollarWagesFragment owner;

	DismissClickListener(CollarWagesFragment ownerFactory) {
		this.owner = ownerFactory;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
