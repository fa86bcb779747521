/*
 * Click handler on Apply4NetActivity that opens the family-information editor with request code 1.
 * It sends the family form's custom columns, the jobId and the family form itself, each read from
 * applyInfo when clicked, so applyInfo must already be loaded.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

/*家庭信息编辑按钮*/
class FamilyEditClickListener implements View.OnClickListener{
	final Apply4NetActivity activity;

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, AppLy4NetFamilyEditActivity.class);
		intent.putExtra("columns", (Serializable)activity.applyInfo.data.xyFamilyForms.extendColumnModels);
		intent.putExtra("jobId", activity.jobId);
		intent.putExtra("xyFamily", activity.applyInfo.data.xyFamilyForms);
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}

	FamilyEditClickListener(Apply4NetActivity activity){
		this.activity = activity;
	}
}
