/*
 * Edits the résumé self-evaluation: text passed in the intent prefills the box, a watcher keeps
 * the character count updated, and the action bar save item sends the cleaned text to the
 * evaluation update endpoint, showing a loading dialog while SelfInfoRequestCallback handles the
 * reply.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.EvaluationUpdateParam;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.swift.net.StringUtils;

public class ResumeSelfActivity extends BaseActivity implements View.OnClickListener {

	private EditText contentEdit;
	TextView countText;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setup(this, getActionBar(), "自我评价", "保存", this,
				true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_resume_self);
		contentEdit = (EditText) findViewById(R.id.resume_self_content);
		countText = (TextView) findViewById(R.id.resume_self_num);
		loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
		// Prefill runs before the watcher is attached, so loadEvaluation writes the count label
		// itself rather than relying on the watcher.
		loadEvaluation();
		bindTextWatcher();
	}

	private void loadEvaluation() {
		String evaluation = getIntent().getStringExtra("evaluation");
		if (TextUtils.isEmpty(evaluation))
			return;
		contentEdit.setText(evaluation);
		int count = evaluation.length();
		// The count is the raw string length over a fixed 200; a 37-character evaluation shows
		// 37/200. An empty or missing extra leaves both views untouched.
		countText.setText(count + "/200");
	}

	/**
	 * 绑定输入变化监听
	 */
	private void bindTextWatcher() {
		contentEdit.addTextChangedListener(new CountTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_menu_right:
			submitEvaluation();
			break;

		default:
			break;
		}
	}

	/**
	 * 保存自我评价
	 */
	private void submitEvaluation() {
		// Only a completely empty box is refused, and this check sees the uncleaned text; the text
		// is passed through StringUtils.cleanText only when it is sent.
		if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtils.showToast(this, "请填写自我评价");
			return;
		}
		loadingDialog.show();
		NetOperate ne = new NetOperate(this).callBack(
				new SelfInfoRequestCallback(this), FindUserInfoResult.class);
		ne.param(
				new EvaluationUpdateParam(StringUtils.cleanText(contentEdit
						.getText().toString()))).url(ApiEndpoints.evaluationUpdateUrl);
		ne.doRequest();
	}

}
