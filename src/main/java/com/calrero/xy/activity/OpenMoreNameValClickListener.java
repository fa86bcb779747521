/*
 * Opens the multi-choice name/value screen for one column of the detail form. It passes the column
 * code and title, the bound field's current text as the checked values, and the column data
 * converted by name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class OpenMoreNameValClickListener implements View.OnClickListener
{
	final AppLy4NetDetailActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;
	
	OpenMoreNameValClickListener(AppLy4NetDetailActivity activity, FindApplyInfoResult.XyColumnForm form, TextView view) 
	{
		this.activity = activity;
		this.form = form;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) 
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, ChooseMoreNameValActivity.class);
		intent.putExtra("from", -1);
		intent.putExtra("from_code", form.code);
		intent.putExtra("title", form.name);
		intent.putExtra("checks_val", view.getText().toString());
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		// Request code 2 keeps this result apart from code 1, which the single-choice launcher of
		// the same activity uses.
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}
}
