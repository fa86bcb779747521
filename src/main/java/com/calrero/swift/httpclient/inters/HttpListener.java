/*
 * Typed request callback that turns the result's flag into a success call or a failure call;
 * onStart is declared here, but none of these methods calls it.
 */
package com.calrero.swift.httpclient.inters;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;

/**
 * 回调: flag 为 1 时 onSucc, 其他 flag 和请求失败时 onFail (失败时 model 为 null)
 */
public abstract class HttpListener<T extends BaseResult> implements NetOperate.SimpleRequestCallBack<T> {

	public abstract void onStart();

	public abstract void onSucc(T model);

	public abstract void onFail(T model);

	@Override
	public void onResponse(T response) {
		if (response.flag == 1) {
			onSucc(response);
		} else {
			onFail(response);
		}
	}

	@Override
	public void onErrorResponse(HttpException httpError) {
		// The HttpException is dropped, so onFail sees only null.
		onFail(null);
	}
}
