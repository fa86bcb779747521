/*
 * Receives the date chosen in a ChooseDateWindow for the work editor. It writes the date to the
 * start time view or the end time view, depending on the id of the view this listener was built
 * with.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

import java.util.Date;

/**日期选择*/
class DateSelectListener implements ChooseDateWindow.ResultInter{

	final AppLy4NetWorkEditActivity activity;
	final View view;
	DateSelectListener(AppLy4NetWorkEditActivity activity,View v){
		this.activity = activity;
		this.view=v;
	}
	
	@Override
	public void getResult(String[] date) {
		if(date==null)return;
			// Only the first two parts are joined, into a string meant to match the yyyy年MM月
			// pattern parsed below, so the array needs at least two entries.
			int loop=2;
			String dateStr="";
			for (int i = 0; i < loop; i++) {
				if(!TextUtils.isEmpty(date[i]))
				dateStr+=date[i];
			}
			if(!TextUtils.isEmpty(dateStr)){
					Date datestr_tmp = DateUtils.parseDate(dateStr, "yyyy年MM月");
					DateUtils.formatDate(datestr_tmp, "yyyyMM");
					if(view.getId()==R.id.tv_start_time){
						// When the end time reads 至今, the start is first checked with
						// AppUtil.isAfter against 999999. If that check is true, a toast is shown
						// and the start view is left as it was.
						if("至今".equals(activity.endTimeView.getText().toString())){
							if(AppUtil.isAfter(AppUtil.normalizeDateText(dateStr), "999999")){
								ToastUtils.showToast(activity, "开始时间晚于结束时间");
							}else{
								dateStr=AppUtil.normalizeDateText(dateStr.replaceAll("年","."));
								activity.startTimeView.setText(dateStr);
							}
							}else{
								dateStr=AppUtil.normalizeDateText(dateStr.replaceAll("年","."));
								activity.startTimeView.setText(dateStr);
							}
					}else{
						dateStr=AppUtil.normalizeDateText(dateStr.replaceAll("年","."));
						activity.endTimeView.setText(dateStr);
					}
			}
	}
	
}
