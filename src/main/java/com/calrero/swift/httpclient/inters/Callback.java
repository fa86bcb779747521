/*
 * Adapts the request callback to two plainer methods: every response, whatever its flag, goes to
 * onResponse(Object), and every HttpException is wrapped for onException.
 */
package com.calrero.swift.httpclient.inters;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;

/**
 * 回调: 返回结果交给 onResponse(Object), 请求失败交给 onException
 */
public abstract class Callback implements NetOperate.SimpleRequestCallBack<BaseResult> {

	public abstract void onResponse(Object result);

	public abstract void onException(RespException respException);

	@Override
	public void onResponse(BaseResult response) {
		// The cast selects the abstract overload; without it the call resolves to this method and
		// recurses.
		onResponse((Object) response);
	}

	@Override
	public void onErrorResponse(HttpException httpError) {
		onException(new RespException(httpError));
	}
}
