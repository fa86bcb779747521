/*
 * Handles the login reply for LoginPresenter, and both the success and error paths dismiss the
 * progress dialog first. When checkResult passes and the reply carries a token, the phone, token
 * and user id are saved to SessionStore and cookies are synced. The screen then either returns
 * result 4097 to its caller or opens HomeActivity, and an EnabledFlag(true) is posted.
 * sendPushToken runs whenever checkResult passed.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.text.TextUtils;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.LPApplication;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.request.result.LoginResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class LoginResponseCallback implements NetOperate.SimpleRequestCallBack {
	final LoginPresenter presenter;

	LoginResponseCallback(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onResponse(BaseResult response) {
		LoginResult loginResult = (LoginResult) response;

		onLoginResponse(loginResult);
	}

	public void onLoginResponse(LoginResult result) {

		LogUtils.logError("login", "login onResponse :: " + result.toString());

		presenter.progressDialog.dismiss();
		if (presenter.checkResult(presenter.view, result)) {

			if (result.data != null && !TextUtils.isEmpty(result.data.token)) {
				// Saves the phone number as it is typed in the field, not a value from the reply.
				SessionStore.setPhone(presenter.getActivity(presenter.view), presenter.view.getFirstEditText().getText().toString());
				SessionStore.setDeviceSn(presenter.getActivity(presenter.view), result.data.token);
				// The user id is stored only when userInfoDto is present, although the value comes
				// from data.userId.
				if (result.data.userInfoDto != null) {
					SessionStore.setUserId(presenter.getActivity(presenter.view), (int) result.data.userId);
				}

				Intent intent;
				LogUtils.logError("login", "login onResponse isFromSubPages :: " + presenter.fromSubPage);
				CustomToast.getInstance(presenter.getActivity(presenter.view)).showText("登录成功");
				AppUtil.syncCookies(LPApplication.getInstance());
				// fromSubPage comes from the subpage extra, which DialogClickListener sets when it
				// opens login.
				if (presenter.fromSubPage) {
					presenter.getActivity(presenter.view).setResult(4097);// 设置返回标示码
					presenter.getActivity(presenter.view).finish();
				} else {
					intent = new Intent(presenter.getActivity(presenter.view), HomeActivity.class);
					presenter.getActivity(presenter.view).startActivity(intent);
				}
				// Posted after navigation. Every LoginPresenter that receives it finishes its
				// activity, which also closes the login screen when HomeActivity was opened.
				EventBus.getDefault().post(new EnabledFlag(true));
			}

			// Runs even when the reply had no token.
			presenter.sendPushToken();

		}

	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logError("login",
				"login onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
		presenter.progressDialog.dismiss();

		// A blank error message is replaced with a text asking the user to retry after a timeout.
		CustomToast.getInstance(presenter.getActivity(presenter.view)).showText(
				com.calrero.swift.net.StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error
						.getMessage());
	}
}
