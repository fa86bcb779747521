package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

class SchoolActivityLongClickListener implements View.OnLongClickListener
{
	final AppLy4NetActiveActivity activity;
	final FindApplyInfoResult.XySchoolActivity schoolActivity;
	
	SchoolActivityLongClickListener(AppLy4NetActiveActivity activity, FindApplyInfoResult.XySchoolActivity schoolActivity) 
	{
		this.activity = activity;
		this.schoolActivity = schoolActivity;
	}

	@Override
	public boolean onLongClick(View v) 
	{
		// Returning true consumes the long press, so the row's click listener does not
		// fire on release.
		activity.showDeleteDialog(schoolActivity.xysa_id);
		return true;
	}
}
