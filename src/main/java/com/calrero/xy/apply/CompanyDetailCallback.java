/*
 * Callback for the company detail request. Accepted responses go to showDetail, while rejected
 * responses and errors end the view's refresh state instead.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.EcompDetailResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class CompanyDetailCallback implements NetOperate.SimpleRequestCallBack {
	final CompanyDetailFragment owner;

	CompanyDetailCallback(CompanyDetailFragment fragment) {
		owner = fragment;
	}

	/**
	 * A rejected result only ends the refresh state and leaves any detail already on screen in
	 * place.
	 */
	public void handleDetail(EcompDetailResult result) {
		LogUtils.logError("company", "company getJobDetailgin onResponse :: " + result.toString());
		if (!this.owner.checkResult(owner.view, result)) {
			this.owner.view.onRefreshDone();
		} else {
			this.owner.showDetail(result);
		}
	}

	@Override
	public void onErrorResponse(HttpException httpexception) {
		LogUtils.logError("company", "company onErrorResponse :: " + (httpexception == null ? "error==null"
				: httpexception.toString()));
		// The toast uses the host activity, and a blank error message falls back to a fixed
		// timeout text.
		CustomToast.getInstance(this.owner.getActivity2(owner.view)).showText(
				StringUtils.isBlank(httpexception.getMessage()) ? "请求超时,请重试" : httpexception
						.getMessage());
		owner.view.onRefreshDone();
	}

	@Override
	public void onResponse(BaseResult baseResult) {
		// Requires the request to be registered with EcompDetailResult as its result type.
		EcompDetailResult result = (EcompDetailResult) baseResult;
		handleDetail(result);
	}
}
