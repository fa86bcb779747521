/*
 * Handles the response to saving a work-experience entry from AppLy4NetWorkEditActivity. On flag 1
 * it sets RESULT_OK, closes the editor and posts FlagHolder(true) on the EventBus; on any other
 * flag it toasts result.msg. submitEnabled is set back to true on both the response path and the
 * error path.
 */
package com.calrero.xy.activity;

import android.app.Activity;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

class SubmitWorkCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

	final AppLy4NetWorkEditActivity activity;

	SubmitWorkCallback(AppLy4NetWorkEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(BaseResult result) {
		LogUtils.logInfo("AppLy4NetWorkEditActivity",
				" AppLy4NetWorkEditActivity submit BaseResult onResponse :: " + result.toString());

		if (1 == result.flag) {
			// RESULT_OK is set before finishing so that the activity which started this editor for
			// a result receives it.
			activity.setResult(Activity.RESULT_OK);
			activity.finishActivity(activity);
			EventBus.getDefault().post(new FlagHolder(true));
		} else {
			ToastUtils.showToast(activity, result.msg);
		}
		activity.submitEnabled = true;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		// The error path logs and shows the error message.
		activity.submitEnabled = true;
		LogUtils.logInfo("AppLy4NetWorkEditActivity",
				"AppLy4NetWorkEditActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
	}
	
}
