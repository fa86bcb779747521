/*
 * Click handler that opens a multi-choice picker for one custom column of the work editor. It
 * sends the column's code and name, the TextView's current text as the already-checked value, and
 * the column's options converted by FindApplyInfoResult.name2Code. The picker starts with request
 * code 2, while the single-choice picker on the same editor uses 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

/**
 * 多选择器
 * */
class ChooseMoreNameValClickListener implements View.OnClickListener{
	
	final AppLy4NetWorkEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	final TextView view;
	ChooseMoreNameValClickListener(AppLy4NetWorkEditActivity activity,FindApplyInfoResult.XyColumnForm form,TextView view){
		this.activity = activity;
		this.form = form;
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		/* 选择框 */
		Intent intent = new Intent(activity, ChooseMoreNameValActivity.class);
		// from is always -1 for these column pickers, and the column itself is identified by
		// from_code.
		intent.putExtra("from", -1);
		intent.putExtra("from_code", form.code);
		intent.putExtra("title", form.name);
		intent.putExtra("checks_val", view.getText().toString());
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
		activity.openActivityForResult(intent, 2);
		NBSEventTraceEngine.onClickEventExit();
	}

}
