/*
 * Dialog button handler that closes the dialog and does nothing else to
 * AppLy4NetExcellectActivity.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class ExcellectDismissClickListener implements DialogInterface.OnClickListener
{ 
	final AppLy4NetExcellectActivity activity;
	
	ExcellectDismissClickListener(AppLy4NetExcellectActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
