/*
 * Opens AppLy4NetTitleEditActivity for a tapped duty entry under request code 1. It passes the
 * entry's columns and the duty itself, plus the activity's education forms, fromType, duty form
 * and job id.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class TitleEditClickListener implements View.OnClickListener {

	final AppLy4NetTitleActivity activity;
	final FindApplyInfoResult.XySchoolDuty duty;

	TitleEditClickListener(AppLy4NetTitleActivity activity,
			FindApplyInfoResult.XySchoolDuty duty) {
		this.activity=activity;
		this.duty=duty;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity,
				AppLy4NetTitleEditActivity.class);
		// Columns are sent for every fromType here, whereas the reward item click omits them in
		// "myresume" mode.
		intent.putExtra("columns", (Serializable) duty.columns);
		intent.putExtra("xyEduForms", (Serializable) activity.xyEduForms);
		
		intent.putExtra("fromType", activity.fromType);
		intent.putExtra("duty", duty);
		intent.putExtra("dutyForm", activity.dutyForm);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
