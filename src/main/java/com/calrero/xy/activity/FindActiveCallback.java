/*
 * Network callback that refreshes the school-activity list in AppLy4NetActiveActivity from a
 * find-activity response. A null groups list changes nothing and an empty list clears listLayout.
 * A non-empty list replaces schoolActivities and then rebuilds the rows with addItemViews. Errors
 * are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.Apply4NetFindActiveResult;
import com.calrero.xy.util.LogUtils;

class FindActiveCallback implements NetOperate.SimpleRequestCallBack<Apply4NetFindActiveResult>{

	final AppLy4NetActiveActivity activity;

	FindActiveCallback(AppLy4NetActiveActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Apply4NetFindActiveResult result) {
		handleFindActiveResult(result);
	}

	public void handleFindActiveResult(Apply4NetFindActiveResult result) {
		LogUtils.logInfo("AppLy4NetEduEditActivity",
				" AppLy4NetEduEditActivity refreshData onResponse :: " + result.toString());
		if (result != null && result.data != null) {
			if (result.data.groupDatas != null) {
				if(result.data.groupDatas.isEmpty()){
					activity.listLayout.removeAllViews();
				}else{
					activity.schoolActivities = result.data.groupDatas;
					// Clearing before addItemViews means that after each response, listLayout
					// holds only the views added from that response.
					activity.listLayout.removeAllViews();
					activity.addItemViews();
				}
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("AppLy4NetEduEditActivity",
				"AppLy4NetEduEditActivity refreshData onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
	}

}
