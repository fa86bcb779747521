/*
 * Confirm handler that removes a skill view from the container and decrements skillCount, showing
 * the add button again once the count is at most 4.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;
import android.view.View;

class SkillRemoveConfirmListener implements DialogInterface.OnClickListener 
{
	final AppLy4NetExcellectActivity activity;
	final View view;
	
	SkillRemoveConfirmListener(AppLy4NetExcellectActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.skillContainer.removeView(view);
		activity.skillCount--;
		// For example, removing one of 5 skills leaves 4 and shows the add button; this handler
		// only ever shows the button and never hides it.
		if (activity.skillCount <= 4)
			activity.addSkillView.setVisibility(View.VISIBLE);
	}
}
