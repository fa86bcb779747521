/*
 * Network callback that caches a cities response in PrefsUtil as Gson JSON, under the key
 * GET_LANGUAGE. A result is stored only when data.values is non-null and non-empty, so a null or
 * empty response writes nothing. Errors are ignored.
 */
package com.calrero.xy.activity;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.PrefsUtil;

class CitysCallback implements NetOperate.SimpleRequestCallBack<GetCitysResult>{
	
	final Apply4NetActivity activity;

	CitysCallback(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(GetCitysResult result) {
		handleCitysResult(result);
	}
	
	public void handleCitysResult(GetCitysResult result){
		if (result != null) {
			if (result.data != null) {
				if(result.data.values!=null&&!result.data.values.isEmpty()){
					PrefsUtil.saveString("GET_LANGUAGE", new Gson().toJson(result));
				}
			} 
		} 
	}	

	@Override
	public void onErrorResponse(HttpException error) {
		
	}
	
}
