/*
 * Click handler on Apply4NetActivity that opens the job-wish editor with request code 1. It passes
 * the wish form's group data as whishs together with jobId, both read from applyInfo at click
 * time, so applyInfo must be loaded.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class MyWishClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	MyWishClickListener(Apply4NetActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/*我的求职意向*/
		Intent intent = new Intent(activity, Apply4NetMyWishActivity.class);
		intent.putExtra("whishs", (Serializable)activity.applyInfo.data.xyWishForm.groupDatas);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}

}
