/*
 * Handles the reply to the reward edit screen's save-to-résumé request. Flag 1 sets RESULT_OK,
 * closes the screen and posts FlagHolder(true) on the EventBus, and any other flag shows the
 * server message. Both that path and a transport error set canSubmit back to true, so the user can
 * submit again.
 */
package com.calrero.xy.activity;

import android.app.Activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

class ResumeSaveCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
	final AppLy4NetRewardEditActivity activity;


	ResumeSaveCallback(AppLy4NetRewardEditActivity activity) {
			this.activity=activity;
		}
	
	@Override
	public void onResponse(BaseResult result) {
		LogUtils.logInfo("AppLy4NetRewardEditActivity",
				" AppLy4NetRewardEditActivity save2resume submit BaseResult onResponse :: "
						+ result.toString());
		if (1 == result.flag) {
	   		// setResult comes before finishing so the caller receives RESULT_OK.
	   		activity.setResult(Activity.RESULT_OK);
			activity.finishActivity(activity);
			EventBus.getDefault().post(new FlagHolder(true));
		} else {
			ToastUtils.showToast(activity, result.msg);
		}
		activity.canSubmit = true;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.canSubmit = true;
		LogUtils.logInfo("AppLy4NetRewardEditActivity",
				"AppLy4NetRewardEditActivity save2resume submit BaseResult onErrorResponse :: "
						+ (error == null ? "error==null" : error.toString()));
		// A blank error message is replaced by a fixed retry prompt.
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());

	}
}
