/*
 * Opens the edu edit screen for one edu entry and waits for its result under request code 2. It
 * passes the column definitions, the job id, the entry itself and the activity's edus.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class EduEditClickListener implements View.OnClickListener
{
	final AppLy4NetEduActivity activity;
	final FindApplyInfoResult.XyEdu edu;
	
	EduEditClickListener(AppLy4NetEduActivity activity, FindApplyInfoResult.XyEdu edu) 
	{
		this.activity = activity;
		this.edu = edu;
	}

	@Override
	public void onClick(View v) 
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, AppLy4NetEduEditActivity.class);
		// Column definitions always come from the first element of eduList, so the list must not
		// be empty, and the cast requires the columns object to be Serializable at runtime.
		intent.putExtra("columns", (Serializable) activity.eduList.get(0).columns);
		intent.putExtra("jobId", activity.jobId);
		intent.putExtra("edu", edu);
		intent.putExtra("EDUS", activity.edus);
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}
}
