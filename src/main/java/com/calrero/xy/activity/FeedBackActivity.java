/*
 * Collects free-text feedback and sends it with the OS release and device model. afterTextChanged
 * switches the commit button between enabled and disabled, depending on whether the trimmed text
 * is non-empty. A click on commit calls submitFeedback, which builds a new NetOperate for each
 * submission and passes the response to FeedBackCallback.
 */
package com.calrero.xy.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.FeedBackParam;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.swift.net.StringUtils;

public class FeedBackActivity extends BaseActivity implements TextWatcher, OnClickListener {

	private EditText editText;
	private TextView commitButton;
	private NetOperate<FeedBackParam, BaseResult> request;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back_layout);
		initViews();
	}

	private void initViews() {
		editText = (EditText) findViewById(R.id.et_feed);
		editText.addTextChangedListener(this);
		commitButton = (TextView) findViewById(R.id.tv_commit);
		// Until the first text change, the button's look and enabled state come only from the
		// layout.
		commitButton.setOnClickListener(this);
	}

	private void submitFeedback() {
		// A new request object is built on each tap and stored in the field, replacing the
		// previous one.
		request = new NetOperate<FeedBackParam, BaseResult>(this).url(ApiEndpoints.insertFeedbackUrl)
				.callBack(new FeedBackCallback(this), BaseResult.class);
		if (this != null) {
			request.locker(this);
		}
		if (request != null) {
			FeedBackParam fp = new FeedBackParam();
			// The text is trimmed before it is passed to StringUtils.encode.
			fp.context = StringUtils.encode(editText.getText().toString().trim());
			// The prefix and release are joined without a space; release "9" gives "Android9".
			fp.os = "Android" + Build.VERSION.RELEASE;
			fp.model = Build.MODEL;
			request.param(fp);
			request.doRequest();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBarHelper.setup(this, getActionBar(), "意见反馈", "", null, true, false, R.layout.actionbar_default_layout);
	}

	@Override
	public void onClick(View v) {

		// Compared by id, so only the commit button triggers a submission.
		if (v.getId() == commitButton.getId()) {
			submitFeedback();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text that is only whitespace counts as empty; "   " disables the button.
		if (!TextUtils.isEmpty(s.toString().trim())) {
			commitButton.setBackgroundResource(R.drawable.round_green_button_selector);
			commitButton.setEnabled(true);
			commitButton.setClickable(true);
			commitButton.setFocusable(true);
		} else {
			commitButton.setBackgroundResource(R.drawable.enable_shape);
			// Enabled, clickable and focusable are all cleared, so taps on the grey button never
			// reach onClick.
			commitButton.setEnabled(false);
			commitButton.setClickable(false);
			commitButton.setFocusable(false);
		}
	}
}
