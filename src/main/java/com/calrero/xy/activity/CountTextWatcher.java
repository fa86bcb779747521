package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed length of the self-evaluation against its 200-character limit, e.g. "35/200".
 */
class CountTextWatcher implements TextWatcher {

	final ResumeSelfActivity activity;

	CountTextWatcher(ResumeSelfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.countText.setText(s.length() + "/200");
	}
}
