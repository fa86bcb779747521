/*
 * Handles a reply for AppLy4NetRewardActivity. Flag 1 calls the activity's refreshData, while
 * other flags and transport errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.LogUtils;

class RewardSaveCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

	final AppLy4NetRewardActivity activity;

	RewardSaveCallback(AppLy4NetRewardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(BaseResult result) {
		// result.toString() runs first, so a null result is not expected.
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
