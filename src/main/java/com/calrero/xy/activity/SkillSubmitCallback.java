/*
 * Handles the reply to submitting the IT skill screen. Flag 1 posts FlagHolder(true) on the
 * EventBus and then closes the activity, and any other flag shows the server message. Unlike the
 * reward edit callbacks, it sets no result code and resets no canSubmit flag.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.event.EventBus;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.util.LogUtils;

class SkillSubmitCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

	final AppLy4NetSkillActivity activity;

	SkillSubmitCallback(AppLy4NetSkillActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(BaseResult result) {
		LogUtils.logInfo("AppLy4NetSkillActivity",
				" AppLy4NetSkillActivity submit BaseResult onResponse :: "
						+ result.toString());
		if (1 == result.flag) {
			// The event is posted before the screen finishes.
			EventBus.getDefault().post(new FlagHolder(true));
			activity.finishActivity(activity);
		} else {
				ToastUtils.showToast(activity, result.msg);
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		// Errors are logged and their message is shown.
		LogUtils.logInfo("AppLy4NetSkillActivity",
				"AppLy4NetSkillActivity submit BaseResult onErrorResponse :: "
						+ (error == null ? "error==null" : error.toString()));
		// A blank error message falls back to a fixed retry prompt.
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());

	}
}
