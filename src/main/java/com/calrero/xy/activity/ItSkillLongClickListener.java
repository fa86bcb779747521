/*
 * Long press on a skill row: asks the activity to offer deleting that skill, by the row's shown
 * text and position.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.TextView;

class ItSkillLongClickListener implements View.OnLongClickListener {
	final AppLy4NetSkillActivity activity;
	final TextView view;
	final int position;

	ItSkillLongClickListener(AppLy4NetSkillActivity activity, TextView view,
			int position) {
		this.activity=activity;
		this.view=view;
		this.position=position;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showDelete(view.getText().toString(), position);

		// False leaves the long press unconsumed.
		return false;
	}
}
