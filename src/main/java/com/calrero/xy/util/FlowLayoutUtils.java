/*
 * Replaces a FlowLayout2's children with one styled TextView per tag string, in array order.
 */
package com.calrero.xy.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.widget.FlowLayout2;

/** 
 * 流式布局填充标签Utils
 */
public class FlowLayoutUtils {

	/**
	 * Existing children are removed before the tag check, so null or empty tags just clear the
	 * layout, and a null layout does nothing. Each tag gets its own wrap-content params with
	 * horizontal spacing 20, the selection background, a fixed text color and 13 sp text.
	 */
	public static void fillTags(Context ctx,FlowLayout2 flowLayout, String[] tags) {
		if (flowLayout == null)
			return;
		flowLayout.removeAllViews();
		if (tags == null || tags.length == 0)
			return;
		for (int i = 0; i < tags.length; i++) {
			TextView menu = new TextView(ctx);
			FlowLayout2.LayoutParams lp = new FlowLayout2.LayoutParams(
					FlowLayout2.LayoutParams.WRAP_CONTENT,
					FlowLayout2.LayoutParams.WRAP_CONTENT);
			lp.horizontalSpacing = 20;
			menu.setLayoutParams(lp);
			menu.setBackgroundResource(R.drawable.flow_layout_slelect_bg);
			menu.setTextColor(Color.parseColor("#54cabc"));
			menu.setTextSize(13);
			menu.setText(tags[i]);
			flowLayout.addView(menu);
		}
	}
}
