/*
 * Runs the bind form as a passive view for AlipayBindPresenter. The presenter is created before
 * the views are wired, and is registered as the text watcher for all three inputs, the checked
 * listener of the eye box and the click listener of the button and the clear icons. The presenter
 * then drives the screen back through the FormInputView methods: it toggles password visibility,
 * enables the button and reads the inputs. Local watchers only show or hide each field's clear
 * icon.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.AlipayBindPresenter;
import com.calrero.xy.mvp.view.FormInputView;

/**
 * Bind form whose inputs, eye checkbox, clear icons and button all report to AlipayBindPresenter.
 */
public class BindAlipayActivity extends BaseActivity implements FormInputView {
	
	private EditText alipayNameInput;

	private EditText passwordInput;

	private CheckBox eyeCheckBox;
	
	private TextView bindButton;
	
	private EditText verifyNameInput;
	
	/**
	 * Each clear icon is shown only while its matching input holds text; its click is handled by
	 * the presenter.
	 */
	ImageView usernameClearIcon;
	
	ImageView passwordClearIcon;
	
	ImageView verifyClearIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, presenter and listeners all exist before super.onCreate runs, so
		// BaseActivity already finds mPresenter set. The null check keeps a presenter that is
		// already assigned.
		setContentView(R.layout.activity_bind_alipay);
		if(mPresenter == null) {
			mPresenter = new AlipayBindPresenter(this);
		}
		initViews();
		super.onCreate(savedInstanceState);
	}
	
	private void initViews() {
		alipayNameInput = findViewById(R.id.et_alipay_name);
		// Each cast assumes mPresenter is the AlipayBindPresenter made above; any other presenter
		// type would throw ClassCastException here.
		alipayNameInput.addTextChangedListener((AlipayBindPresenter) mPresenter);
		
		passwordInput = findViewById(R.id.et_password);
		passwordInput.addTextChangedListener((AlipayBindPresenter) mPresenter);
		
		verifyNameInput = findViewById(R.id.et_alipay_verify_name);
		verifyNameInput.addTextChangedListener((AlipayBindPresenter) mPresenter);
		
		eyeCheckBox = findViewById(R.id.chb_eye);
		eyeCheckBox.setOnCheckedChangeListener((AlipayBindPresenter) mPresenter);
		
		bindButton = findViewById(R.id.tv_bind_alipay);
		bindButton.setOnClickListener((AlipayBindPresenter) mPresenter);
		
		passwordClearIcon = findViewById(R.id.iv_password_clean);
		verifyClearIcon = findViewById(R.id.iv_ver_clean);
		usernameClearIcon = findViewById(R.id.iv_username_clean);
		usernameClearIcon.setOnClickListener((AlipayBindPresenter) mPresenter);
		passwordClearIcon.setOnClickListener((AlipayBindPresenter) mPresenter);
		verifyClearIcon.setOnClickListener((AlipayBindPresenter) mPresenter);
		
		// This watcher is added after the presenter's, so each input has two watchers. This one
		// only ties clear icon visibility to the text length, for example 1 character shows the
		// icon and 0 hides it.
		alipayNameInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					usernameClearIcon.setVisibility(View.VISIBLE);
				} else {
					usernameClearIcon.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		passwordInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					passwordClearIcon.setVisibility(View.VISIBLE);
				} else {
					passwordClearIcon.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		verifyNameInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					verifyClearIcon.setVisibility(View.VISIBLE);
				} else {
					verifyClearIcon.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void setFirstEnabled(boolean visible) {
		if (visible) {
			passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else {
			passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
	}

	@Override
	public String getFirstText() {
		// Empty-string fallbacks mean the presenter never gets null for the first two fields, and
		// surrounding spaces are trimmed.
		return (alipayNameInput != null) ? alipayNameInput.getText().toString().trim() : "";
	}

	@Override
	public String getSecondText() {
		return (passwordInput != null) ? passwordInput.getText().toString().trim() : "";
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mPresenter != null) {
			mPresenter.onResume();
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from activities started for this screen are forwarded to the presenter, which
		// matches request codes itself.
		if(mPresenter != null) {
			((AlipayBindPresenter)mPresenter).handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void setSecondEnabled(boolean isEnabled) {
		// Background, clickable, focusable and enabled are changed together, so a disabled button
		// neither looks tappable nor receives clicks.
		if(isEnabled) {
			bindButton.setBackgroundResource(R.drawable.round_green_button_selector);
			bindButton.setClickable(true);
			bindButton.setFocusable(true);
			bindButton.setEnabled(true);
		} else {
			bindButton.setBackgroundResource(R.drawable.enable_shape);
			bindButton.setClickable(false);
			bindButton.setFocusable(false);
			bindButton.setEnabled(false);
		}
	}

	@Override
	public String getThirdText() {
		// Unlike the first two getters, this returns null when the view is missing and does not
		// trim, so " name " comes back with its spaces.
		return (verifyNameInput == null) ? null : verifyNameInput.getText().toString();
	}

	@Override
	public EditText getEditTextAt(int id) {
		EditText input = null;
		// Maps a layout id to its input so the presenter can reach the field; any id other than
		// the three inputs yields null.
		switch (id) {
			case R.id.et_alipay_name:
				input = alipayNameInput;
				break;
			case R.id.et_password:
				input = passwordInput;
				break;
			case R.id.et_alipay_verify_name:
				input = verifyNameInput;
				break;
			default: 
				break;
		}
		return input;
	}
}
