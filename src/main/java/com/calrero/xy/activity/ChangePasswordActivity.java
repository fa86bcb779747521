/*
 * Runs the change password form as a passive view for ChangePasswordFragment. The presenter is
 * created before the views are wired, and is registered as the text watcher of both password
 * fields, the eye checkbox listener and the commit button click listener. It then calls back
 * through DualEditView to read the two fields, show or hide the new password and enable the commit
 * button.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.ChangePasswordFragment;
import com.calrero.xy.mvp.view.DualEditView;

public class ChangePasswordActivity extends BaseActivity implements DualEditView {

	private EditText oldPasswordInput;

	private EditText newPasswordInput;

	private CheckBox eyeCheckBox;
	
	private TextView commitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, presenter and listeners exist before super.onCreate runs; the null check
		// keeps a presenter that is already assigned.
		setContentView(R.layout.activity_change_password_layout);
		if(mPresenter == null) {
			mPresenter = new ChangePasswordFragment(this);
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
		// The casts assume mPresenter is the ChangePasswordFragment created in onCreate.
		oldPasswordInput.addTextChangedListener((ChangePasswordFragment) mPresenter);
		
		newPasswordInput = findViewById(R.id.et_new_password);
		newPasswordInput.addTextChangedListener((ChangePasswordFragment) mPresenter);
		
		eyeCheckBox = findViewById(R.id.chb_eye);
		eyeCheckBox.setOnCheckedChangeListener((ChangePasswordFragment) mPresenter);
		
		commitButton = findViewById(R.id.tv_commit);
		commitButton.setOnClickListener((ChangePasswordFragment) mPresenter);
	}

	@Override
	public void setFirstEnabled(boolean visible) {
		if (visible) {
			newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
		} else {
			newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
		}
	}

    @Override
    public EditText getFirstEditText() {
        return oldPasswordInput;
    }

    @Override
    public EditText getSecondEditText() {
        return newPasswordInput;
    }

    @Override
	public void setSecondEnabled(boolean isEnabled) {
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
