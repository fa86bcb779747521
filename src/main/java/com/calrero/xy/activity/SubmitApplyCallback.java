/*
 * Handles the response to submitting the whole application from Apply4NetActivity. Only a result
 * with flag 1 and non-null data is acted on: an isOk of 1 leads to the success page, and any other
 * isOk shows a dialog. Other flags and null data do nothing. A network error shows its message as
 * a toast, or a fixed retry text when that message is blank.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.model.LongValue;
import com.calrero.xy.request.result.Apply4NetSubmitResult;
import com.calrero.xy.util.LogUtils;

class SubmitApplyCallback implements NetOperate.SimpleRequestCallBack<Apply4NetSubmitResult>{

	final Apply4NetActivity activity;

	SubmitApplyCallback(Apply4NetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Apply4NetSubmitResult result) {
		handleSubmitResult(result);
	}

	public void handleSubmitResult(Apply4NetSubmitResult result) {
		LogUtils.logInfo("AppLy4NetActivity",
				" AppLy4NetActivity submit BaseResult onResponse :: " + result.toString());
		if (result != null) {
			if (1 == result.flag) {
				if (result.data != null) {
					// When isOk is "1": open the success page with urlLookUpEcomp, finish, then
					// post LongValue(jobId), on which the web tabs refresh. finish() only schedules closing, so
					// jobId is still readable.
					if ("1".equals(result.data.isOk)) {
							Intent intent = new Intent(activity, AppLy4NetSuccesActivity.class);
							intent.putExtra("urlLookUpEcomp", result.data.urlLookUpEcomp);
							activity.openActivity(intent);
							activity.finish();
							
							EventBus.getDefault().post(new LongValue(activity.jobId));
					}else{
						// The dialog text and button label are taken straight from the response's
						// message and buttonTitle, so the server decides what the user sees here.
						activity.showMessageDialog(result.data.message, result.data.buttonTitle);
					}
				}
			} 
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		LogUtils.logInfo("AppLy4NetActivity",
				"AppLy4NetActivity submit BaseResult onErrorResponse :: " + (error == null ? "error==null" : error.toString()));
		ToastUtils.showToast(activity, StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
	}

}
