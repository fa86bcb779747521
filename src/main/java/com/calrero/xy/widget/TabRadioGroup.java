/*
 * Sizes a radio group to the screen width read at construction, whatever size its parent offers.
 */
package com.calrero.xy.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RadioGroup;

public class TabRadioGroup extends RadioGroup {

	private int dmWidth;
	
	/**
	 * Requires an Activity context, because the cast is how its window manager is reached.
	 */
	public TabRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		dmWidth = dm.widthPixels;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Full screen width; height derived from a fifth of the width
		int dmHeight = (int)(dmWidth / 5 * 0.68f);
		// For a 1080-pixel screen, 1080 / 5 is 216 by integer division, and times 0.68 is 146.88,
		// truncated to 146.
		super.onMeasure(MeasureSpec.makeMeasureSpec(dmWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dmHeight, MeasureSpec.EXACTLY));
	}

}
