package com.calrero.xy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.util.AppConfig;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.SampleParam;
import com.calrero.xy.request.result.SampleResult;

/**
 * 示例界面，以请求Sample示例数据为例
 */
public class SampleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 布局页面
		TextView tv = new TextView(this);
		setContentView(tv);

		// AppConfig.debugFlag is a static flag, so this turns it on for the whole process. Nothing
		// here turns it back off.
		AppConfig.debugFlag = "true";

		// 请求一条数据
		requestSample();
	}

	/**
	 * Sends the fixed parameter "hi" to ApiEndpoints.helloUrl. The response is handled by SampleCallback.
	 */
	private void requestSample() {
		String params = "hi";
		String url = ApiEndpoints.helloUrl;
		NetOperate ne = new NetOperate(this).url(url)
				.callBack(new SampleResultCallback(this), SampleResult.class);
		ne.param(new SampleParam(params));
		ne.doRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
