/*
 * Opens the single-choice name/value screen for one column of the detail form. It passes the
 * column title and code, the bound field's current text as the checked value, and the column data
 * converted by name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class OpenOneNameValClickListener implements View.OnClickListener
{
	final AppLy4NetDetailActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;
	
	OpenOneNameValClickListener(AppLy4NetDetailActivity activity, FindApplyInfoResult.XyColumnForm form, TextView view) 
	{
		this.activity = activity;
		this.form = form;
		this.view = view;
	}
	@Override
	public void onClick(View v) 
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, ChooseOneNameValActivity.class);
		intent.putExtra("from", -1);
		intent.putExtra("title", form.name);
		intent.putExtra("from_code", form.code);
		intent.putExtra("checks_val", view.getText().toString());
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		// Request code 1 keeps this result apart from code 2 for multi-choice, and the datas cast
		// requires name2Code to return a Serializable object.
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
