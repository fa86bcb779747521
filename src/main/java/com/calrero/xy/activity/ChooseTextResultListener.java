/*
 * Copies the item picked in a ChooseOneItemWindow into a TextView.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.widget.view.ChooseOneItemWindow;

class ChooseTextResultListener implements ChooseOneItemWindow.ResultInter {
	final AppLy4NetRewardEditActivity activity;
	final TextView view;

	ChooseTextResultListener(AppLy4NetRewardEditActivity activity,
			TextView view) {
		this.activity=activity;
		this.view=view;
	}

	@Override
	public void getResult(String result, int fromType) {
		// A null or empty pick leaves the old text in place, and fromType is not used.
		if (!TextUtils.isEmpty(result)) {
			view.setText(result);
		}
	}
}
