/*
 * Long-press handler on a skill row that asks the activity to confirm removing that row, found by
 * the integer index stored as the view's tag.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.util.LogUtils;

class SkillLongClickListener implements View.OnLongClickListener
{
	final AppLy4NetExcellectActivity activity;
	
	SkillLongClickListener(AppLy4NetExcellectActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) 
	{
		LogUtils.info("AppLy4NetExcellectActivity xySkillForm onLongClick");
		// The tag must be an Integer, because a null tag or one of another type throws here.
		int index = (Integer) v.getTag();
		activity.showRemoveDialog(index, v);
		// Returning true consumes the long press, so no click fires on release.
		return true;
	}
}
