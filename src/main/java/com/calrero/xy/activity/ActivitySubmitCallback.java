/*
 * Handles the server's reply to the detail form submission. A flag of 1 posts a FlagHolder(true)
 * event and closes the activity. Any other flag shows the server's message, and a failed request
 * shows the error text or a fixed retry prompt. Both the reply path and the failure path set
 * canSubmit back to true, so the form can be sent again.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

class ActivitySubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult>
{
	final AppLy4NetDetailActivity activity;
	
	ActivitySubmitCallback(AppLy4NetDetailActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(BaseResult response) 
	{
		LogUtils.logInfo("AppLy4NetDetailActivity", " AppLy4NetDetailActivity submit BaseResult onResponse :: " + String.valueOf(response));
		if (response != null) 
		{
			// Only flag 1 counts as success, and the event is posted before the activity finishes.
			if (1 == response.flag) 
			{
				EventBus.getDefault().post(new FlagHolder(true));
				activity.finishActivity(activity);
			} 
			else 
			{
				ToastUtils.showToast(activity, response.msg);
			}
		}
		// This runs even for a null response, so a reply with no body never leaves submission
		// locked.
		activity.canSubmit = true;
	}

	@Override
	public void onErrorResponse(HttpException error) 
	{
		activity.canSubmit = true;
		LogUtils.logInfo("AppLy4NetDetailActivity", "AppLy4NetDetailActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
	}
}
