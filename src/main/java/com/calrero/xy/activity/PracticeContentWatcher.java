package com.calrero.xy.activity;

/**
 * Shows the typed length of the internship's description against its 200-character limit, e.g.
 * "35/200".
 */
class PracticeContentWatcher extends CountTextWatcher {

	PracticeContentWatcher(ResumeinternshipEditActivity activity) {
		super(activity.contentCountText);
	}
}
