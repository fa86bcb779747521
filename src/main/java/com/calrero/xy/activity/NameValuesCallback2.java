/*
 * Network callback that caches a name-values response as Gson JSON under getEducations. The result
 * must first pass AppUtil.checkResponse with the activity, and then it is written only if its data
 * is non-null. Errors are ignored, so nothing is saved on that path.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;

class NameValuesCallback2 implements NetOperate.SimpleRequestCallBack<NameValuesResult>{

	final Apply4NetActivity activity;

	NameValuesCallback2(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(NameValuesResult result) {
		handleNameValuesResult(result);
	}

	public void handleNameValuesResult(NameValuesResult result) {
		if (AppUtil.checkResponse(activity, result)) {
			if (result.getData() != null) {
				//缓存学历类
				PrefsUtil.saveString("getEducations", new Gson().toJson(result));
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		
	}
	
	
}
