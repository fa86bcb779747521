/*
 * Dialog button handler that calls Apply4NetActivity.save(). It ignores the which argument, so any
 * button it is attached to triggers a save.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class ConfirmSaveDialogListener implements DialogInterface.OnClickListener{

	final Apply4NetActivity activity;

	ConfirmSaveDialogListener(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.save();
	}

}
