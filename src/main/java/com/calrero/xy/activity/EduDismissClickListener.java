/*
 * Dialog button handler that only dismisses the dialog and leaves the edu list activity's state as
 * it was.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class EduDismissClickListener implements DialogInterface.OnClickListener
{
	final AppLy4NetEduActivity activity;
	
	EduDismissClickListener(AppLy4NetEduActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
