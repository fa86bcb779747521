/*
 * Reacts to an edu change request. When the server flag is 1 it asks the edu list activity to load
 * its data again; other flags and errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class EduReloadCallback implements NetOperate.SimpleRequestCallBack<BaseResult>
{
	final AppLy4NetEduActivity activity;
	
	EduReloadCallback(AppLy4NetEduActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResult result) 
	{
		LogUtils.info(" AppLy4NetEduActivity refreshData onResponse :: " + result.toString());
		// Any flag other than 1 is dropped without telling the user.
		if (1 == result.flag) 
		{
			activity.refreshData();
		}
	}
	
	@Override
	public void onErrorResponse(HttpException error) 
	{
		LogUtils.info("AppLy4NetEduActivity refreshData onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
	}
}
