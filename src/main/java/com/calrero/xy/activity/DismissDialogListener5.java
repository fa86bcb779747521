/*
 * Dialog button handler that just dismisses the dialog it was clicked in, whichever button fired.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DismissDialogListener5 implements DialogInterface.OnClickListener{

	final Apply4NetActivity activity;

	DismissDialogListener5(Apply4NetActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
