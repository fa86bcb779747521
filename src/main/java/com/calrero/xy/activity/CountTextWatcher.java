package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows the typed length of a text against its 200-character limit, e.g. "35/200": the self-evaluation's here,
 * the internship's description through PracticeContentWatcher.
 */
class CountTextWatcher implements TextWatcher {

	final TextView countText;

	CountTextWatcher(ResumeSelfActivity activity) {
		this(activity.countText);
	}

	CountTextWatcher(TextView countText) {
		this.countText = countText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		countText.setText(s.length() + "/200");
	}
}
