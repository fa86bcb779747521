/*
 * Dialog button handler whose click does nothing, leaving any dismissal to the dialog itself.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener{

	final Apply4NetActivity activity;

	NoOpDialogListener(Apply4NetActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
