/*
 * Receives the reply to the push-token registration sent by LoginPresenter.sendPushToken and only
 * logs it. Neither success nor error changes the UI or the session.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.util.LogUtils;

class PushTokenCallback implements NetOperate.SimpleRequestCallBack {

	private final LoginPresenter presenter;

	PushTokenCallback(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onResponse(BaseResult response) {
		// The cast matches the LoginResult class the request was registered with.
		LoginResult msgResult = (LoginResult) response;
		onPushTokenResponse(msgResult);
	}

	public void onPushTokenResponse(LoginResult result) {
		LogUtils.logError("login", "sendToken onResponse :: " + result.toString());
	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logError("login",
				"sendToken onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
	}

}
