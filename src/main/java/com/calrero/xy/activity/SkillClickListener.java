/*
 * Opens the tree chooser for an IT skill when a skill row is clicked, sending a fixed title,
 * fromType 3 and the row's current text as oldname. The listener's type decides the request code,
 * so results for the master and conversant lists arrive under different codes.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SkillClickListener implements View.OnClickListener {
	final AppLy4NetSkillActivity activity;
	final TextView view;
	final int type;

	SkillClickListener(AppLy4NetSkillActivity activity, TextView view, int type) {
		this.activity=activity;
		this.view=view;
		this.type=type;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, ChooseOneCodeValFromTreeActivity.class);
		intent.putExtra("title", "IT技能");
		intent.putExtra("fromType", 3);
		intent.putExtra("oldname", view.getText().toString());
		// MASTER uses request code 10003 and CONVERSANT uses 10004. Any other type opens nothing,
		// although the trace calls still pair up.
		if (type == AppLy4NetSkillActivity.MASTER) {
			activity.openActivityForResult(intent, 10003);
		} else if (type == AppLy4NetSkillActivity.CONVERSANT) {
			activity.openActivityForResult(intent, 10004);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
