package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

class EduLongClickListener implements View.OnLongClickListener
{
	final AppLy4NetEduActivity activity;
	final FindApplyInfoResult.XyEdu edu;
	
	EduLongClickListener(AppLy4NetEduActivity activity, FindApplyInfoResult.XyEdu edu) 
	{
		this.activity = activity;
		this.edu = edu;
	}

	@Override
	public boolean onLongClick(View v) 
	{
		activity.showDeleteDialog(edu.xyedu_id);
		// Returning true consumes the long press, so the row's click listener does not
		// fire on release.
		return true;
	}
}
