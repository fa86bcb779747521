/*
 * Restores the activity window to full opacity (alpha 1.0) whenever the popup this listener is set
 * on is dismissed.
 */
package com.calrero.xy.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Lifts the dimming the level popup put on the screen.
 */
class LevelDismissListener implements PopupWindow.OnDismissListener {

	final ResumeLanDetailActivity activity;

	LevelDismissListener(ResumeLanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// The attributes are read, changed and set back, since only setAttributes applies the new
		// alpha to the window.
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1.0f;
		activity.getWindow().setAttributes(params);
	}
}
