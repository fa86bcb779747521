/*
 * Dialog button handler that asks the edu list activity to delete the entry whose id was captured
 * when the dialog was built.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class EduDeleteClickListener implements DialogInterface.OnClickListener
{
	final AppLy4NetEduActivity activity;
	final long eduId;
	
	EduDeleteClickListener(AppLy4NetEduActivity activity, long eduId) 
	{
		this.activity = activity;
		this.eduId = eduId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.deleteEdu(eduId);
	}
}
