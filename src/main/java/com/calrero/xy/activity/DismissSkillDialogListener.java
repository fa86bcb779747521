/*
 * Closes the dialog it is attached to when the button is pressed, leaving the skill lists
 * untouched.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissSkillDialogListener implements DialogInterface.OnClickListener {
	final AppLy4NetSkillActivity activity;

	DismissSkillDialogListener(AppLy4NetSkillActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
