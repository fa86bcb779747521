package com.calrero.xy.activity;

import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.widget.RatingView;

class SkillRatingListener implements RatingView.OnRatingSelecter
{
	final AppLy4NetExcellectActivity activity;
	final TextView view;
	final FindApplyInfoResult.XyExcellentSkillModel model;
	
	SkillRatingListener(AppLy4NetExcellectActivity activity, TextView view, FindApplyInfoResult.XyExcellentSkillModel model) 
	{
		this.activity = activity;
		this.view = view;
		this.model = model;
	}

	@Override
	public void onRatingResult(int ids) 
	{
		// The rating is looked up by its string form, so 3 becomes "3". The same number is stored
		// as the degree code.
		view.setText(FindApplyInfoResult.XyExcellentSkillModel.degreesMap.get("" + ids));
		model.skill_degree_code = Integer.toString(ids);
	}
}
