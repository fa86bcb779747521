/*
 * Opens the multi-choice name/value screen for one form column of the edu edit activity. It passes
 * the column code and title, the bound field's current text as the checked values, and the column
 * data converted by name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class EduMoreNameValClickListener implements View.OnClickListener
{
	final AppLy4NetEduEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;
	
	EduMoreNameValClickListener(AppLy4NetEduEditActivity activity, FindApplyInfoResult.XyColumnForm form, TextView view) 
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
		// from is -1 here, the same as in the single-choice and detail launchers.
		intent.putExtra("from", -1);
		intent.putExtra("from_code", form.code);
		intent.putExtra("title", form.name);
		intent.putExtra("checks_val", view.getText().toString());
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		// Request code 5 keeps this result apart from codes 1 and 6, which the other launchers of
		// the edu edit activity use.
		activity.openActivityForResult(intent, 5);
		NBSEventTraceEngine.onClickEventExit();
	}
}
