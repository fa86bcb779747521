/*
 * Resets a forgotten password from a phone number, an SMS code and a new password.
 * updateSubmitState sets canSubmit only when all three fields are non-empty, and the submit button
 * does nothing without it. The get-code button checks the phone number and sets codeSending, which
 * blocks repeat taps. It then sends message 100 to CountdownHandler and requests a code.
 * resetCodeButton clears the flag and removes any pending 100 and 101 messages. On submit the
 * phone is checked again, then the code and the password; the password is encrypted with
 * DesEncryptor before ForgetPwdParam is posted to forgetPasswordUrl.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.ForgetPwdParam;
import com.calrero.xy.request.param.VerifyCodeParam;
import com.calrero.xy.request.result.ForgetPwdResult;
import com.calrero.xy.request.result.VerifyCodeResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.DesEncryptor;
import com.calrero.xy.apply.AlipayBindPresenter;
import com.calrero.xy.util.AppUtil;

public class FindPwdPhoneActivity extends BaseActivity implements OnClickListener {

	EditText phoneEdit;
	ImageView clearPhoneButton;

	private EditText codeEdit;
	TextView getCodeButton;
	ImageView clearCodeButton;

	private EditText passwordEdit;
	ImageView clearPasswordButton;

	private ImageView passwordToggle;
	private Button submitButton;

	/**
	 * Set when a code request starts and cleared only in resetCodeButton, so a second tap before
	 * the reset is ignored.
	 */
	boolean codeSending = false;

	/**
	 * Starts at 60 and is read and changed outside this class through package access, with
	 * CountdownHandler holding this activity.
	 */
	int countdown = 60;
	private boolean canSubmit = false;
	Handler handler = new CountdownHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);
		getCodeButton = (TextView) findViewById(R.id.register_get_validate_code);
		getCodeButton.setOnClickListener(this);

		passwordToggle = (ImageView) findViewById(R.id.iv_password_see);
		passwordToggle.setOnClickListener(this);

		clearCodeButton = (ImageView) findViewById(R.id.iv_validate_code_clean);
		clearCodeButton.setOnClickListener(this);
		clearPasswordButton = (ImageView) findViewById(R.id.iv_password_clean);
		clearPasswordButton.setOnClickListener(this);
		clearPhoneButton = (ImageView) findViewById(R.id.iv_phone_clean);
		clearPhoneButton.setOnClickListener(this);

		phoneEdit = (EditText) findViewById(R.id.phone_num);
		passwordEdit = (EditText) findViewById(R.id.password);
		codeEdit = (EditText) findViewById(R.id.validate_code_et);

		submitButton = (Button) findViewById(R.id.btn_find_pwd);
		submitButton.setOnClickListener(this);

		phoneEdit.addTextChangedListener(new FindPwdClearWatcher(this));
		passwordEdit.addTextChangedListener(new FindPwdSecondClearWatcher(this));
		codeEdit.addTextChangedListener(new FindPwdThirdClearWatcher(this));

	}

	/**
	 * Uses TextUtils.isEmpty, so a field holding only a space counts as filled.
	 */
	final void updateSubmitState() {
		if (TextUtils.isEmpty(phoneEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText())
				|| TextUtils.isEmpty(codeEdit.getText())) {
			submitButton.setBackgroundResource(R.drawable.shape_cannot_click);
			canSubmit = false;
		} else {
			submitButton.setBackgroundResource(R.drawable.round_green_button_selector);
			canSubmit = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_password_clean:
			passwordEdit.setText("");
			break;
		case R.id.iv_phone_clean:
			phoneEdit.setText("");
			break;
		case R.id.iv_validate_code_clean:
			codeEdit.setText("");
			break;
		// The phone checks here repeat those in requestVerifyCode, so the flag and the countdown
		// start only for a well-formed number.
		case R.id.register_get_validate_code:
			if (TextUtils.isEmpty(phoneEdit.getText())) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
				phoneEdit.findFocus();
				phoneEdit.requestFocus();
			} else if (!AlipayBindPresenter.isPhoneNumber(phoneEdit.getText().toString())) {
				Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
				phoneEdit.findFocus();
				phoneEdit.requestFocus();
			} else {
				if (!codeSending) {
					codeSending = true;
					// The countdown message goes out before the request is sent.
					handler.sendEmptyMessage(100);
					requestVerifyCode();
				}
			}
			break;
		case R.id.iv_password_see:
			// Switches between two input type values, the bare password variation and the text
			// class combined with it, and swaps the eye icon to match.
			if (passwordEdit.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordToggle.setBackgroundResource(R.drawable.pwd_gone);
			} else {
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordToggle.setBackgroundResource(R.drawable.pwd_visiable);
			}
			// Puts the cursor back at the end after the input type change.
			passwordEdit.setSelection(passwordEdit.getText().length());
			break;
		case R.id.btn_find_pwd:
			submitForgetPwd();
			break;
		}

	}

	/**
	 * Clears both message types, so no countdown tick already queued runs after the button is
	 * restored.
	 */
	final void resetCodeButton() {

		codeSending = false;
		getCodeButton.setText("");
		getCodeButton.setClickable(true);
		getCodeButton.setBackgroundResource(R.drawable.register_get_yzm);
		handler.removeMessages(100);
		handler.removeMessages(101);
	}

	private void requestVerifyCode() {
		if (TextUtils.isEmpty(phoneEdit.getText())) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			phoneEdit.findFocus();
			phoneEdit.requestFocus();
		} else if (!AlipayBindPresenter.isPhoneNumber(phoneEdit.getText().toString())) {
			Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
			phoneEdit.findFocus();
			phoneEdit.requestFocus();
		} else {
			VerifyCodeParam param = new VerifyCodeParam(phoneEdit.getText().toString(), "2");
			NetOperate<VerifyCodeParam, VerifyCodeResult> request = new NetOperate<VerifyCodeParam, VerifyCodeResult>(
					this).url(ApiEndpoints.requestVerifyCodeUrl).callBack(new VerifyCodeCallback(this),
					VerifyCodeResult.class);
			request.param(param);
			request.doRequest();
		}
	}

	private void submitForgetPwd() {
		// When canSubmit is false, the tap does nothing at all, without any toast.
		if (canSubmit) {
			if (TextUtils.isEmpty(phoneEdit.getText())) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
				phoneEdit.findFocus();
				phoneEdit.requestFocus();
			} else if (!AlipayBindPresenter.isPhoneNumber(phoneEdit.getText().toString())) {
				Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
				phoneEdit.findFocus();
				phoneEdit.requestFocus();
			} else {
				if (TextUtils.isEmpty(codeEdit.getText())) {
					Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
					codeEdit.findFocus();
					codeEdit.requestFocus();
				} else {
					if (TextUtils.isEmpty(passwordEdit.getText())) {
						Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
						passwordEdit.findFocus();
						passwordEdit.requestFocus();
					} else if (TextUtils.isEmpty(passwordEdit.getText())) {
						Toast.makeText(this, "请输入4-16位字母和数字组合", Toast.LENGTH_SHORT).show();
						passwordEdit.findFocus();
						passwordEdit.requestFocus();
					} else if (!AppUtil.isValidPassword(passwordEdit.getText().toString())) {
						Toast.makeText(this, "请输入4-16位字母或数字组合", Toast.LENGTH_SHORT).show();
						passwordEdit.findFocus();
						passwordEdit.requestFocus();
					} else {
						// If encryption throws, the stack trace is printed and param stays null,
						// and the request below is still sent with that null param.
						ForgetPwdParam param = null;
						try {
							param = new ForgetPwdParam(phoneEdit.getText().toString(), DesEncryptor.getInstance()
									.encrypt(passwordEdit.getText().toString()), codeEdit.getText().toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						NetOperate<ForgetPwdParam, ForgetPwdResult> request = new NetOperate<ForgetPwdParam, ForgetPwdResult>(
								this).url(ApiEndpoints.forgetPasswordUrl).callBack(new ForgetPwdCallback(this),
								ForgetPwdResult.class);
						request.param(param);
						request.doRequest();
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		// Unlike the other screens, this one sets up the action bar before super.onResume.
		ActionBarHelper.setup(this, getActionBar(), "找回密码", "", null, true, false, R.layout.actionbar_default_layout);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity, and the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
