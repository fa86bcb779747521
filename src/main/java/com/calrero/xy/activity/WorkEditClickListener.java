/*
 * Click handler on Apply4NetActivity that opens AppLy4NetWorkEditActivity with request code 1. It
 * passes the practice-experience form's custom columns, the jobId and the whole form as work, all
 * read from applyInfo at click time.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class WorkEditClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	WorkEditClickListener(Apply4NetActivity activity){
		this.activity  = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/* 实习经验 */
		Intent intent = new Intent(activity, AppLy4NetWorkEditActivity.class);
		intent.putExtra("columns", (Serializable) activity.applyInfo.data.xyPracticeExpForms.extendColumnModels);
		intent.putExtra("jobId", activity.jobId);
		intent.putExtra("work", activity.applyInfo.data.xyPracticeExpForms);
		activity.openActivityForResult(intent,1);
		NBSEventTraceEngine.onClickEventExit();
	}

}
