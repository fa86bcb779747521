/*
 * Drives a form for binding a payment account. onStart fills the account field from the launching
 * intent and, for verified users, locks the name field to the stored real name. A click either
 * clears one field or calls submitBind, which checks that the account is an email or an 11-digit
 * phone number, encrypts the password and sends a request whose reply goes to BindCallback. A
 * TextWatcher and a checked-change listener switch the second and first inputs on or off.
 * handleActivityResult closes the host activity when a child screen returns with request code
 * 2345.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.FormInputView;
import com.calrero.xy.request.param.BindAlipayParam;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.DesEncryptor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlipayBindPresenter extends BaseCompanyFragment implements OnCheckedChangeListener,
		TextWatcher, OnClickListener {

	FormInputView view;

	/**
	 * Text of the account intent extra, copied into the account field in onStart.
	 */
	String account;
	/**
	 * Value of the withdrawl_to_bind extra, or 0 when the extra is absent.
	 */
	int withdrawToBind;

	public AlipayBindPresenter(FormInputView view) {
		this.view = view;
	}

	@Override
	public void onStart() {
		super.onStart();

		Intent it = getActivity(view).getIntent();
		
		account = it.getStringExtra("account");
		if (it != null) {
			withdrawToBind = it.getIntExtra("withdrawl_to_bind", 0);
		}
		view.getEditTextAt(R.id.et_alipay_name).setText(account);
		// For verified users the field shows the stored name with a verified suffix and is
		// disabled. submitBind then sends the stored real name, not this displayed text.
		if (SessionStore.isVerified(getActivity(view))) {
			view.getEditTextAt(R.id.et_alipay_verify_name).setText(
					SessionStore.getRealName(getActivity(view)) + "(已实名认证)");
			view.getEditTextAt(R.id.et_alipay_verify_name).setEnabled(false);
		}
	}

	/**
	 * Empty input is rejected before isPhoneNumber runs. This matters because isPhoneNumber reads
	 * the first character and would throw on an empty string.
	 */
	private boolean isValidAccount(String target) {
		return !TextUtils.isEmpty(target) && (isEmail(target) || isPhoneNumber(target));
	}

	public boolean isEmail(String value) {
		String emailRegExp = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern emailValidPattern = Pattern.compile(emailRegExp);
		Matcher matcher = emailValidPattern.matcher(value);
		return matcher.find();
	}

	/**
	 * True only for exactly 11 digits that do not start with 0. For example, 13800000000 passes,
	 * 01380000000 fails on its first digit and 1380000000 fails on length.
	 */
	public static boolean isPhoneNumber(String value) {
		int countPhone = value.length();
		String first = value.substring(0, 1);
		int index86 = value.indexOf("+86");
		if (!isDigitsOnly(value) || countPhone != 11 || first.equals("0") || index86 != -1) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isDigitsOnly(String str) {
		// Because the pattern uses * with matches(), an empty string counts as digits only.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	@Override
	public void initActionBar() {
		super.initActionBar();
		ActionBarHelper.setupActionBar(getActivity(view), getActivity(view).getActionBar(), "绑定支付宝", "",
				null, true, false, R.layout.actionbar_default_layout);
	}

	private NetOperate<BindAlipayParam, BaseResult> bindRequest;

	private void submitBind() {
		// An invalid account only shows a toast, and no request is built.
		if (!isValidAccount(view.getFirstText())) {
			CustomToast.getInstance(getActivity(view)).showStringRes(R.string.alipay_account_not_true);
		} else {
			bindRequest = new NetOperate<BindAlipayParam, BaseResult>(
					getActivity(view)).url(ApiEndpoints.bindAlipayUrl)
					.callBack(new BindCallback(this), BaseResult.class);
			if (this != null) {
				bindRequest.locker(getActivity(view));
			}
			if (bindRequest != null) {
				BindAlipayParam param = new BindAlipayParam();
				param.alipay = view.getFirstText();
				try {
					// If encryption throws, the stack trace is printed and the method returns, so
					// nothing is sent.
					param.password = DesEncryptor.getInstance().encrypt(view.getSecondText());
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				param.name = view.getThirdText();
				// For verified users the stored real name replaces the typed name, which matches
				// the locked field set up in onStart.
				if (SessionStore.isVerified(getActivity(view))) {
					param.name = SessionStore.getRealName(getActivity(view));
				}
				bindRequest.param(param);
				bindRequest.doRequest();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking the box enables the first input, and unchecking it disables it.
		view.setFirstEnabled(isChecked);
	}

	@Override
	public void onClick(View v) {
		// The trace enter and exit calls wrap the whole dispatch. New branches belong between them
		// so the exit call still runs.
		NBSEventTraceEngine.onClickEventEnter(v,this);
		if (v.getId() == R.id.tv_bind_alipay) {
			submitBind();
		} else if (v.getId() == R.id.iv_password_clean) {
			view.getEditTextAt(R.id.et_password).setText("");
		} else if (v.getId() == R.id.iv_ver_clean) {
			view.getEditTextAt(R.id.et_alipay_verify_name).setText("");
		} else if (v.getId() == R.id.iv_username_clean) {
			view.getEditTextAt(R.id.et_alipay_name).setText("");
		}

		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Enables the second input only while the watched field holds text.
		if (!TextUtils.isEmpty(s.toString())) {
			view.setSecondEnabled(true);
		} else {
			view.setSecondEnabled(false);
		}

	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code is ignored.
		if (2345 == requestCode) {
			getActivity(view).finish();
		}
	}

}
