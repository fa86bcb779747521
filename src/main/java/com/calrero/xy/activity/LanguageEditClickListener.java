/*
 * Click handler on Apply4NetActivity that opens the language-ability editor. The language form's
 * custom columns are read from applyInfo at click time, so applyInfo must already hold loaded
 * data. Nothing else from the language form is sent.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LanguageEditClickListener implements View.OnClickListener{

	final Apply4NetActivity activity;

	LanguageEditClickListener(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/* 语言能力编辑 */
		Intent intent = new Intent(activity, AppLy4NetLanguageEditActivity.class);
		// jobId and the section's custom columns, as the other sections' editors get them. Request code 1.
		intent.putExtra("columns", (java.io.Serializable) activity.applyInfo.data.xyLanguageAbilityForms.extendColumnModels);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}

}
