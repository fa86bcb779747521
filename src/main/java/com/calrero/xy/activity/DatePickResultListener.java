/*
 * Joins the first three parts picked in the date window and turns the 年 and 月 markers into dots.
 * It then normalizes the text through AppUtil and shows it in the detail activity's date field.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.util.AppUtil;

class DatePickResultListener implements ChooseDateWindow.ResultInter
{
	final AppLy4NetDetailActivity activity;
	
	DatePickResultListener(AppLy4NetDetailActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void getResult(String[] str) 
	{
		if (str != null) 
		{
			String date = "";
			// str needs at least three entries, and empty entries are skipped; "2020年" + "5月" +
			// "1" becomes "2020.5.1" before normalizing.
			for (int i = 0; i < 3; i++) 
			{
				if (!TextUtils.isEmpty(str[i])) 
				{
					date += str[i];
				}
			}
			if (!TextUtils.isEmpty(date)) 
			{
				date = date.replaceAll("年", ".").replaceAll("月", ".");
				date = AppUtil.normalizeDateText(date);
				activity.dateText.setText(date);
			}
		}
	}
}
