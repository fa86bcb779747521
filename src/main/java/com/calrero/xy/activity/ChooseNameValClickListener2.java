/*
 * Click handler that opens a single-choice picker for one custom column of the work editor, with
 * request code 1; the multi-choice picker on the same editor uses 2. The column's options go
 * through FindApplyInfoResult.name2Code before they are sent.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ChooseNameValClickListener2 implements View.OnClickListener{
	
	final AppLy4NetWorkEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;
	
	ChooseNameValClickListener2(AppLy4NetWorkEditActivity activity,FindApplyInfoResult.XyColumnForm form,TextView view){
		this.activity = activity;
		this.form = form;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/* 选择框 */
		Intent intent = new Intent(activity, ChooseOneNameValActivity.class);
		intent.putExtra("from", -1);
		intent.putExtra("title", form.name);
		intent.putExtra("from_code", form.code);
		// The TextView given at construction is read at click time, so checks_val carries whatever
		// value it shows at that moment.
		intent.putExtra("checks_val",view.getText().toString());
		intent.putExtra("datas", (Serializable)FindApplyInfoResult.name2Code(form.datas));
		activity.openActivityForResult(intent,1);
		NBSEventTraceEngine.onClickEventExit();
	}

}
