/*
 * Handles the server reply to a request made by AppLy4NetActiveActivity. A reply whose flag is 1
 * makes the activity run refreshData, while any other flag and any transport error are only
 * logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class ActiveCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

	final AppLy4NetActiveActivity activity;

	ActiveCallback(AppLy4NetActiveActivity activity) {
	this.activity=activity;
	}

	@Override
	public void onResponse(BaseResult result) {
		// result.toString() runs before the flag check, so this callback expects a non-null
		// result.
		LogUtils.logInfo("AppLy4NetRewardActivity",
				" AppLy4NetRewardActivity refreshData onResponse :: "
						+ result.toString());
		if (1 == result.flag) {
			// 更新数据
			activity.refreshData();
		}

	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("AppLy4NetRewardActivity",
				"AppLy4NetRewardActivity refreshData onErrorResponse :: "
						+ (error == null ? "error==null" : error.toString()));
	}
}
