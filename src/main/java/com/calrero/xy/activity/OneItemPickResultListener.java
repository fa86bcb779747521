/*
 * Shows the item chosen in the single-item picker in the detail activity's field; the index is not
 * used.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.widget.view.ChooseOneItemWindow;

class OneItemPickResultListener implements ChooseOneItemWindow.ResultInter
{
	final AppLy4NetDetailActivity activity;
	
	OneItemPickResultListener(AppLy4NetDetailActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void getResult(String result, int index) 
	{
		// An empty choice keeps whatever text the field already had.
		if (!TextUtils.isEmpty(result)) 
		{
			activity.oneItemText.setText(result);
		}
	}
}
