/*
 * Joins the first two parts picked in the date window, replaces 年 with a dot and normalizes the
 * text. It then writes the result to the edu edit activity's start or end time field, chosen by
 * the id of the view that opened the picker.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

class EduDatePickResultListener implements ChooseDateWindow.ResultInter
{
	final AppLy4NetEduEditActivity activity;
	final View view;
	
	EduDatePickResultListener(AppLy4NetEduEditActivity activity, View view) 
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void getResult(String[] str) 
	{
		if (str != null) 
		{
			String date = "";
			// Only year and month are used here, so str needs at least two entries; "2019年" + "9"
			// gives "2019.9".
			for (int i = 0; i < 2; i++) 
			{
				if (!TextUtils.isEmpty(str[i])) 
				{
					date += str[i];
				}
			}
			if (!TextUtils.isEmpty(date)) 
			{
				if (view.getId() == R.id.tv_start_time) 
				{
					date = date.replaceAll("年", ".");
					date = AppUtil.normalizeDateText(date);
					activity.startTimeText.setText(date);
				} 
				else 
				{
					date = date.replaceAll("年", ".");
					date = AppUtil.normalizeDateText(date);
					activity.endTimeText.setText(date);
				}
			}
		}
	}
}
