/*
 * Handles the reply to the AppLy4NetExcellectActivity submission. Flag 1 sets RESULT_OK, finishes
 * the activity and then posts a FlagHolder(true) event, and any other flag shows the server's
 * message. A failed request shows its error message, or a fixed retry prompt when that message is
 * blank.
 */
package com.calrero.xy.activity;

import android.app.Activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

class ExcellectSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult>
{
	final AppLy4NetExcellectActivity activity;
	
	ExcellectSubmitCallback(AppLy4NetExcellectActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(BaseResult response) 
	{
		LogUtils.logInfo("AppLy4NetExcellectActivity", " AppLy4NetExcellectActivity submit BaseResult onResponse :: " + response.toString());
		if (1 == response.flag) 
		{
			// RESULT_OK is set before finishing so the caller sees it, and the event goes out
			// after the finish call.
			activity.setResult(Activity.RESULT_OK);
			activity.finishActivity(activity);
			EventBus.getDefault().post(new FlagHolder(true));
		} 
		else 
		{
			ToastUtils.showToast(activity, response.msg);
		}
	}
	
	@Override
	public void onErrorResponse(HttpException error) 
	{
		LogUtils.logInfo("AppLy4NetExcellectActivity", "AppLy4NetExcellectActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
	}
}
