/*
 * Closes the level popup when its cancel view is tapped; PopupWindow.dismiss also runs any dismiss
 * listener set on the popup.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the level popup without a change.
 */
class LevelCancelClickListener implements View.OnClickListener {

	final ResumeLanDetailActivity activity;
	final PopupWindow popupWindow;

	LevelCancelClickListener(ResumeLanDetailActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
