/*
 * Builds the login form and hands all of its interaction to LoginPresenter. The presenter is the
 * click listener for every field, icon and button. Through the EditFormView methods it can read
 * the two edits, set their text and show or hide the clear icons. A "phone" extra fills in the
 * username. Activity results either refill the username or close this screen.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.LoginPresenter;
import com.calrero.xy.mvp.view.EditFormView;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements EditFormView {

	private EditText usernameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private TextView forgetPwdView;
	private TextView registerView;
	private TextView lookView;

	private ImageView passwordSeeIcon;
	private ImageView usernameCleanIcon;
	private ImageView passwordCleanIcon;

	private String phone;

	private LoginPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are inflated and listeners bound before super.onCreate runs; swipe-back is turned
		// off after it.
		setContentView(R.layout.activity_login);
		// The presenter is made once for this instance and then given to initPresenter.
		if (presenter == null) {
			presenter = new LoginPresenter(this);
		}
		initPresenter(presenter);
		phone = getIntent().getStringExtra("phone");
		usernameEdit = (EditText) findViewById(R.id.username);
		if (!TextUtils.isEmpty(phone)) {
			usernameEdit.setText(phone);
		}
		passwordEdit = (EditText) findViewById(R.id.password);

		forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
		registerView = (TextView) findViewById(R.id.act_login_register);
		lookView = (TextView) findViewById(R.id.act_look);
		passwordSeeIcon = (ImageView) findViewById(R.id.iv_password_see);
		usernameCleanIcon = (ImageView) findViewById(R.id.iv_username_clean);
		passwordCleanIcon = (ImageView) findViewById(R.id.iv_password_clean);
		loginButton = (Button) findViewById(R.id.btn_login);

		usernameCleanIcon.setOnClickListener(presenter);
		passwordCleanIcon.setOnClickListener(presenter);
		passwordSeeIcon.setOnClickListener(presenter);
		registerView.setOnClickListener(presenter);
		forgetPwdView.setOnClickListener(presenter);
		loginButton.setOnClickListener(presenter);
		lookView.setOnClickListener(presenter);
		usernameEdit.setOnClickListener(presenter);
		passwordEdit.setOnClickListener(presenter);

		super.onCreate(savedInstanceState);
		setSwipeBackEnable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 200 puts the returned phone into the username and 201 closes the login
		// screen; other codes change nothing here.
		if (resultCode == 200) {
			usernameEdit.setText(data.getStringExtra("phone"));
		} else if (resultCode == 201) {
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setTextAt(int resourceId, String text) {
		// Only the username and password ids are handled; any other id is ignored.
		switch (resourceId) {
		case R.id.username:
			usernameEdit.setText(text);
			break;
		case R.id.password:
			passwordEdit.setText(text);
			break;
		}
	}

	@Override
	public void setEnabledAt(int resourceId, boolean isVisible) {
		// isVisible shows the matching clear icon or sets it GONE, so it takes no space; other ids
		// are ignored.
		switch (resourceId) {
		case R.id.iv_username_clean:
			usernameCleanIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			break;
		case R.id.iv_password_clean:
			passwordCleanIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			break;
		}
	}

	@Override
	public EditText getFirstEditText() {
		return usernameEdit;
	}

	@Override
	public EditText getSecondEditText() {
		return passwordEdit;
	}

	@Override
	public ImageView getImageView() {
		return passwordSeeIcon;
	}

	@Override
	public Button getSubmitButton() {
		return loginButton;
	}
}
