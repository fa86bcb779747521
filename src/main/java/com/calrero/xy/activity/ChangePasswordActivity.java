package com.calrero.xy.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.mvp.presenter.ChangePasswordPresenter;
import com.calrero.xy.mvp.view.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

	private EditText oldPasswordInput;

	private EditText newPasswordInput;

	private CheckBox eyeCheckBox;
	
	private TextView commitButton;

	/**
	 * The presenter is created before initViews and super.onCreate, because initViews casts
	 * mPresenter and registers it as watcher, checked-change and click listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_password_layout);
		if(mPresenter == null) {
			mPresenter = new ChangePasswordPresenter(this);
		}
		initViews();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(mPresenter != null) {
			mPresenter.onResume();
		}
		
	}
	
	private void initViews() {
		oldPasswordInput = findViewById(R.id.et_old_password);
		oldPasswordInput.addTextChangedListener((ChangePasswordPresenter) mPresenter);
		
		newPasswordInput = findViewById(R.id.et_new_password);
		newPasswordInput.addTextChangedListener((ChangePasswordPresenter) mPresenter);
		
		eyeCheckBox = findViewById(R.id.chb_eye);
		eyeCheckBox.setOnCheckedChangeListener((ChangePasswordPresenter) mPresenter);
		
		commitButton = findViewById(R.id.tv_commit);
		commitButton.setOnClickListener((ChangePasswordPresenter) mPresenter);
	}

	@Override
	public void setPasswordVisible(boolean visible) {
		if (visible) {
			newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
		}
	}

    /**
     * The raw inputs are exposed so the presenter can read the fields itself.
     */
    @Override
    public EditText getOldPasswordInput() {
        return oldPasswordInput;
    }

    @Override
    public EditText getNewPasswordInput() {
        return newPasswordInput;
    }

    @Override
	public void setCommitEnabled(boolean isEnabled) {
		if(isEnabled) {
			commitButton.setBackgroundResource(R.drawable.round_green_button_selector);
			commitButton.setClickable(true);
			commitButton.setFocusable(true);
			commitButton.setEnabled(true);
		} else {
			commitButton.setBackgroundResource(R.drawable.enable_shape);
			commitButton.setClickable(false);
			commitButton.setFocusable(false);
			commitButton.setEnabled(false);
		}
	}

}
