/*
 * Opens the single-choice name/value screen for one form column of the edu edit activity. It hands
 * over the column code and title, the field's current text as the checked value, and the column
 * data converted by name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class EduOneNameValClickListener implements View.OnClickListener
{
	final AppLy4NetEduEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;
	
	EduOneNameValClickListener(AppLy4NetEduEditActivity activity, FindApplyInfoResult.XyColumnForm form, TextView view) 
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
		intent.putExtra("from_code", form.code);
		intent.putExtra("title", form.name);
		intent.putExtra("checks_val", view.getText().toString());
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		// Request code 1 marks a single-choice result, distinct from 5 for multi-choice and 6 for
		// the tree picker in the same activity.
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
