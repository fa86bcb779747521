/*
 * Loads the résumé rewards into AppLy4NetRewardActivity. The reply is cast to
 * Apply4NetFindReward4ResumeResult, its reward list is de-duplicated by the activity, and the
 * reward layout is rebuilt. Errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindReward4ResumeResult;
import com.calrero.xy.util.LogUtils;

class ResumeRewardCallback implements NetOperate.SimpleRequestCallBack {

	final AppLy4NetRewardActivity activity;

	ResumeRewardCallback(AppLy4NetRewardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(BaseResult result) {
		// Because the callback is raw, this cast is the only type check, and a reply of another
		// class throws ClassCastException.
		refreshResumeRewards((Apply4NetFindReward4ResumeResult) result);
	}

	public void refreshResumeRewards(Apply4NetFindReward4ResumeResult result) {
		LogUtils.logInfo("AppLy4NetRewardActivity",
				" AppLy4NetRewardActivity refreshData4Resume onResponse :: "
						+ result.toString());
		// A null result, data or list leaves the screen as it is.
		if (null != result && null != result.data
				&& null != result.data.xySchoolRewardList) {

			// An empty list clears the layout but returns before rewardList is replaced, so that
			// field keeps its previous rows.
			if (result.data.xySchoolRewardList.isEmpty()) {
				activity.rewardLayout.removeAllViews();
	
				return;
			}
			
			activity.rewardList = activity
					.getDistinctXySchoolRewardList(result.data.xySchoolRewardList);
			activity.rewardLayout.removeAllViews();
			activity.addRewardViews();
		}

	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("AppLy4NetRewardActivity",
				"AppLy4NetRewardActivity refreshData4Resume onErrorResponse :: "
						+ (error == null ? "error==null" : error.toString()));
	}
}
