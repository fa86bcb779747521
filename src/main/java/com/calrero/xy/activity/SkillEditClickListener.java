/*
 * Click handler on Apply4NetActivity that opens the IT-skill certificate editor with request code
 * 2. It passes jobId and the IT-skill form's group data under xyItSkillForm, both read from
 * applyInfo when clicked.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SkillEditClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	SkillEditClickListener(Apply4NetActivity activity){
		this.activity  =activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/* IT技能证书 */
		Intent intent = new Intent(activity, AppLy4NetSkillActivity.class);
		intent.putExtra("xyItSkillForm", activity.applyInfo.data.xyItSkillForm.groupDatas);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}

}
