/*
 * Loads the reward groups for AppLy4NetRewardActivity. The reply is cast to
 * Apply4NetFindRewardResult, its groupDatas list becomes the activity's rewardList as is, and the
 * reward layout is rebuilt. Errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindRewardResult;
import com.calrero.xy.util.LogUtils;

class RewardCallback implements NetOperate.SimpleRequestCallBack {

	final AppLy4NetRewardActivity activity;

	RewardCallback(AppLy4NetRewardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(BaseResult result) {
		// Because the callback type is raw, this cast is the only check, and a reply of another
		// class throws ClassCastException.
		refreshRewards((Apply4NetFindRewardResult) result);
	}

	public void refreshRewards(Apply4NetFindRewardResult result) {
		LogUtils.logInfo("AppLy4NetRewardActivity",
				" AppLy4NetRewardActivity refreshData onResponse :: "
						+ (result == null ? "result==null" : result.toString()));
		if (null != result && null != result.data
				&& null != result.data.groupDatas) {

			// An empty list only clears the layout, and rewardList keeps its former value.
			if (result.data.groupDatas.isEmpty()) {
				activity.rewardLayout.removeAllViews();
	
				return;
			}

			// Unlike the résumé callback, this path applies no de-duplication.
			activity.rewardList = result.data.groupDatas;
			activity.rewardLayout.removeAllViews();
			activity.addRewardViews();
		}

	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("AppLy4NetRewardActivity",
				"AppLy4NetRewardActivity refreshData onErrorResponse :: "
						+ (error == null ? "error==null" : error.toString()));
	}
}
