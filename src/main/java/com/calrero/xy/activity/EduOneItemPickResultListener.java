/*
 * Receives one choice from the item picker and stores both its display text and the matching value
 * on the edu edit activity.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

class EduOneItemPickResultListener implements ChooseOneItemWindow.ResultInter
{
	final AppLy4NetEduEditActivity activity;
	final NameValuesResult result;
	
	EduOneItemPickResultListener(AppLy4NetEduEditActivity activity, NameValuesResult result) 
	{
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void getResult(String str, int index) 
	{
		if (!TextUtils.isEmpty(str)) 
		{
			activity.oneItemText.setText(str);
			// index picks the value from the same result the list was built from, so it must lie
			// within values; an empty choice changes neither the text nor the value.
			activity.oneItemValue = result.getData().values.get(index).val;
		}
	}
}
