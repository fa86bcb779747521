/*
 * Click handler on Apply4NetActivity that opens AppLy4NetExcellectActivity with request code 2. It
 * passes jobId and the group data of applyInfo's skill form, the latter under the extra key
 * xyItSkillForm.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExcellectEditClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	ExcellectEditClickListener(Apply4NetActivity activity){
		this.activity  =activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, AppLy4NetExcellectActivity.class);
		intent.putExtra("xyItSkillForm", activity.applyInfo.data.xySkillForm.groupDatas);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}

}
