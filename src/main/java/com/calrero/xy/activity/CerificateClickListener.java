/*
 * Click handler on Apply4NetActivity that opens the certificate editor with request code 2. It
 * passes the skill-certificate group data and jobId, both read from the loaded applyInfo, and it
 * launches without checking any other section first.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/*专业认证*/
class CerificateClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	CerificateClickListener(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, AppLy4NetCerificateActivity.class);
		intent.putExtra("xySkillCerificateForm", activity.applyInfo.data.xySkillCerificateForm.groupDatas);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}

}
