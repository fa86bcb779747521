/*
 * Opens ChooseOneNameValActivity, the single-choice picker, for one form field of the reward edit
 * screen. It sends the field's code and name, the row's current text as checks_val, and the
 * options converted by FindApplyInfoResult.name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ChooseNameValClickListener implements View.OnClickListener {
	final AppLy4NetRewardEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;

	ChooseNameValClickListener(AppLy4NetRewardEditActivity activity,
			FindApplyInfoResult.XyColumnForm form, TextView view) {
		this.activity=activity;
		this.form=form;
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity,
				ChooseOneNameValActivity.class);
		intent.putExtra("from", -1);
		intent.putExtra("from_code", form.code);
		intent.putExtra("title", form.name);
		intent.putExtra("checks_val", view.getText().toString());
		// The options must come back from name2Code as a Serializable list, or this cast throws
		// ClassCastException.
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		// Request code 1 differs from the 3 used by the multi-choice listener and the 4 used by
		// the tree listener on the same activity.
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
