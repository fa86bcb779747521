/*
 * Writes each change of a skill-name field straight into its SkillModel's xyes_name, so the model
 * holds the text as last edited.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.calrero.xy.request.result.SkillListResult;

/**
 * Keeps a skill row's name as typed; the save sends it.
 */
class SkillNameWatcher implements TextWatcher {

	final ResumeSkillActivity activity;
	final SkillListResult.SkillModel skillModel;

	SkillNameWatcher(ResumeSkillActivity activity, SkillListResult.SkillModel skillModel) {
		this.activity = activity;
		this.skillModel = skillModel;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The value is stored after every change, so clearing the field leaves an empty string,
		// not null.
		skillModel.xyes_name = s.toString();
	}
}
