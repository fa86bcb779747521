/*
 * Opens the tree picker for one form column of the edu edit activity and waits for its result
 * under request code 6. It passes fromType 7, the column title and code, and the column data
 * reshaped by list2TreeList.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class EduTreeClickListener implements View.OnClickListener 
{
	final AppLy4NetEduEditActivity activity;
	final FindApplyInfoResult.XyColumnForm form;
	
	EduTreeClickListener(AppLy4NetEduEditActivity activity, FindApplyInfoResult.XyColumnForm form) 
	{
		this.activity = activity;
		this.form = form;
	}

	@Override
	public void onClick(View v) 
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, ChooseOneCodeValFromTreeActivity.class);
		intent.putExtra("fromType", 7);
		intent.putExtra("title", form.name);
		intent.putExtra("from_code", form.code);
		// The reshaped list is cast to Serializable, so list2TreeList must return a serializable
		// object.
		intent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(form.datas));
		activity.openActivityForResult(intent, 6);
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
