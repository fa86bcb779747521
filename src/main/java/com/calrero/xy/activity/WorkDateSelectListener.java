/*
 * Receives a date from a ChooseDateWindow in the work editor and writes it to the end time view,
 * whichever view this listener was built with. The value 999999 is shown as 至今 instead of a
 * formatted date. This happens when it is the first part and the view is not the end time view, or
 * when it is the whole joined string.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

import java.util.Date;

class WorkDateSelectListener implements ChooseDateWindow.ResultInter{

	final AppLy4NetWorkEditActivity activity;
	final View view;
	
	WorkDateSelectListener(AppLy4NetWorkEditActivity activity,View v){
		this.activity = activity;
		this.view=v;
	}
	
	@Override
	public void getResult(String[] date) {
		if(date==null)return;
		if(view.getId()!=R.id.tv_end_time&&date[0].equals("999999")){
			activity.endTimeView.setText("至今");
		}else{
			// At most two parts are joined, and fewer when the array is shorter, so a one-element
			// array still gives a string.
			int loop=date.length>2?2:date.length;
			String dateStr="";
			for (int i = 0; i < loop; i++) {
				if(!TextUtils.isEmpty(date[i]))
				dateStr+=date[i];
			}
			if(!TextUtils.isEmpty(dateStr)){
				if("999999".equals(dateStr)){
					activity.endTimeView.setText("至今");
				}else{
					Date datestr_tmp = DateUtils.parseDate(dateStr, "yyyy年MM月");
					DateUtils.formatDate(datestr_tmp, "yyyyMM");
					dateStr=AppUtil.normalizeDateText(dateStr.replaceAll("年","."));
					activity.endTimeView.setText(dateStr);
				}
			}
		}
	
	}
	
}
