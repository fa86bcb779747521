/*
 * Shows a ChooseOneItemWindow choice as the job title. The stored value is taken from
 * jobTitleCategorys at the same position, so the window's items must follow that order. An empty
 * text changes nothing.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

class JobTitleSelectListener implements ChooseOneItemWindow.ResultInter{
	
	final AppLy4NetWorkEditActivity activity;
	final GetDectionarySetResult result;
	
	JobTitleSelectListener(AppLy4NetWorkEditActivity activity, GetDectionarySetResult result){
		this.activity = activity;
		this.result = result;
	}
	
	@Override
	public void getResult(String text, int position) {
		if(!TextUtils.isEmpty(text)) {
			activity.jobTitleView.setText(text);
			activity.jobTitleVal = result.data.jobTitleCategorys.get(position).val;
		}
		
	}
	
}
