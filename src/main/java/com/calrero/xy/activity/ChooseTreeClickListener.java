/*
 * Opens ChooseOneCodeValFromTreeActivity for a form field with fromType 7. It passes the field's
 * name and code and its options reshaped by FindApplyInfoResult.list2TreeList, and the choice
 * returns to the reward edit activity under request code 4.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ChooseTreeClickListener implements View.OnClickListener {
	final AppLy4NetRewardEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;

	ChooseTreeClickListener(AppLy4NetRewardEditActivity activity,
			FindApplyInfoResult.XyColumnForm form) {
		this.activity=activity;
		this.form=form;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity,
				ChooseOneCodeValFromTreeActivity.class);
		intent.putExtra("fromType", 7);
		intent.putExtra("title", form.name);
		intent.putExtra("from_code", form.code);
		// The tree list must be Serializable to travel as an intent extra; otherwise the cast
		// throws.
		intent.putExtra("datas",
				(Serializable) FindApplyInfoResult.list2TreeList(form.datas));
		activity.openActivityForResult(intent, 4);
		NBSEventTraceEngine.onClickEventExit();
	}
}
