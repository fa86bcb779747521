/*
 * Click handler on Apply4NetActivity that opens the education editor with request code 2. It
 * passes the education form's custom columns, the jobId and the whole education form object, all
 * read from applyInfo at click time, so applyInfo must be loaded first.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class EduEditClickListener2 implements View.OnClickListener{

	final Apply4NetActivity activity;

	EduEditClickListener2(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, AppLy4NetEduEditActivity.class);
		intent.putExtra("columns", (Serializable)activity.applyInfo.data.xyEduForms.extendColumnModels);
		intent.putExtra("jobId", activity.jobId);
		intent.putExtra("EDUS", activity.applyInfo.data.xyEduForms);
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}

}
