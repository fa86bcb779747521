/*
 * Network callback that installs a fresh apply-info response on Apply4NetActivity. A non-null
 * result replaces applyInfo and the page is restyled through changePageStyle with 0. On the first
 * load only, onFirstDataLoaded also runs. Errors are only logged.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.LogUtils;

class FindApplyInfoCallback  implements NetOperate.SimpleRequestCallBack<FindApplyInfoResult>{

	final Apply4NetActivity activity;

	FindApplyInfoCallback(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(FindApplyInfoResult result) {
		handleFindApplyInfo(result);		
	}
	
	public void handleFindApplyInfo(FindApplyInfoResult result){
		LogUtils.logInfo("login", "getData FindApplyInfoResult onResponse :: " + result.toString());
		if (result != null) {
			activity.applyInfo = result;
			activity.changePageStyle(activity.applyInfo, 0);
			// firstLoad is cleared right after the hook, so later refreshes skip
			// onFirstDataLoaded.
			if(activity.firstLoad){
				activity.onFirstDataLoaded();
				activity.firstLoad = false;
			}
		} 
		
	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("login", "getData FindApplyInfoResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
	}
	
}
