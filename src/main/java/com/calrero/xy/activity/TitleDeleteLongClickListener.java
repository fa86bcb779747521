package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

class TitleDeleteLongClickListener implements View.OnLongClickListener {

	final AppLy4NetTitleActivity activity;
	final FindApplyInfoResult.XySchoolDuty duty;

	TitleDeleteLongClickListener(AppLy4NetTitleActivity activity,
			FindApplyInfoResult.XySchoolDuty duty) {
		this.activity=activity;
		this.duty=duty;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showDelete(duty.xysd_id);
		// Returning true consumes the long press, so the row's click listener does not
		// fire on release.
		return true;
	}
}
