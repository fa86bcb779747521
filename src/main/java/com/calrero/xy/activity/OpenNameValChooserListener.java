/*
 * Opens ChooseOneNameValActivity for one form field of the project edit screen. It sends the
 * field's name and code, the row's current text as checks_val, and the options converted by
 * FindApplyInfoResult.name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class OpenNameValChooserListener implements View.OnClickListener {
	final AppLy4NetProjectEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;

	OpenNameValChooserListener(AppLy4NetProjectEditActivity activity,
			FindApplyInfoResult.XyColumnForm form, TextView view) {
		this.activity = activity;
		this.form = form;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity,
				ChooseOneNameValActivity.class);
		intent.putExtra("from", -1);
		intent.putExtra("title", form.name);
		intent.putExtra("from_code", form.code);
		intent.putExtra("checks_val", view.getText().toString());
		// The options must come back from name2Code as a Serializable list, or this cast throws
		// ClassCastException.
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		// The answer returns to AppLy4NetProjectEditActivity under request code 1.
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
