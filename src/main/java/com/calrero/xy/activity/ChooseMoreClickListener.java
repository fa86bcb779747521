/*
 * Opens ChooseMoreNameValActivity, the multi-choice picker, for one form field when its row is
 * clicked. It passes the field's code and name, the text the row shows now as checks_val, and the
 * field's options converted by FindApplyInfoResult.name2Code. The answer returns to the reward
 * edit activity under request code 3.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ChooseMoreClickListener implements View.OnClickListener {
	final AppLy4NetRewardEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;

	ChooseMoreClickListener(AppLy4NetRewardEditActivity activity,
			FindApplyInfoResult.XyColumnForm form, TextView view) {
		this.activity=activity;
		this.form=form;
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity,
				ChooseMoreNameValActivity.class);
		intent.putExtra("from", -1);
		intent.putExtra("from_code", form.code);
		intent.putExtra("title", form.name);
		intent.putExtra("checks_val", view.getText().toString());
		// The cast assumes name2Code returns a Serializable list; any other type throws
		// ClassCastException here.
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		activity.openActivityForResult(intent, 3);
		NBSEventTraceEngine.onClickEventExit();
	}
}
