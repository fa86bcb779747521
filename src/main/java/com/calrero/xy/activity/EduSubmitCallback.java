/*
 * Handles the reply to saving an edu entry. On flag 1 it marks the result OK for the caller, posts
 * a FlagHolder(true) event and closes the screen. Other flags show the server's message, and
 * failures show the error text or a fixed retry prompt. canSubmit is set back to true on every
 * path.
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

class EduSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult>
{
	final AppLy4NetEduEditActivity activity;
	
	EduSubmitCallback(AppLy4NetEduEditActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResult response) 
	{
		LogUtils.logInfo("AppLy4NetEduEditActivity", " AppLy4NetEduEditActivity submit BaseResult onResponse :: " + String.valueOf(response));
		if (response != null) 
		{
			if (1 == response.flag) 
			{
				// The result must be set before finishing so that the calling screen receives
				// RESULT_OK.
				activity.setResult(Activity.RESULT_OK);
				EventBus.getDefault().post(new FlagHolder(true));
				activity.finishActivity(activity);
			} 
			else 
			{
				ToastUtils.showToast(activity, response.msg);
			}
		}
		// This also runs for a null response, which otherwise has no effect.
		activity.canSubmit = true;
	}
	
	@Override
	public void onErrorResponse(HttpException error) 
	{
		activity.canSubmit = true;
		LogUtils.logInfo("AppLy4NetEduEditActivity", "AppLy4NetEduEditActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
	}
}
