/*
 * Network callback that logs each dictionary response or error under the login tag. It caches any
 * non-null result in PrefsUtil as Gson JSON under getDectionary. Nothing besides non-null is
 * checked before saving, and an error only logs.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class DictionarySetCallback3  implements NetOperate.SimpleRequestCallBack<GetDectionarySetResult>{

	final Apply4NetActivity activity;

	DictionarySetCallback3(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(GetDectionarySetResult result) {
		handleDictionaryResult(result);
	}
	
	public void handleDictionaryResult(GetDectionarySetResult result){
		LogUtils.logInfo("login", "getData FindApplyInfoResult onResponse :: " + (result == null ? "result==null" : result.toString()));
		if (result != null) {
			//缓存字典类
			PrefsUtil.saveString("getDectionary", new Gson().toJson(result));
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("login", "getData FindApplyInfoResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
	}
	
}
