/*
 * Watches the password field. It shows the clear icon only while the field holds text and, after
 * every edit, has LoginPresenter recompute canLogin and the submit button style.
 */
package com.calrero.xy.apply;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calrero.xy.R;

class PasswordTextWatcher implements TextWatcher {

	final LoginPresenter presenter;

	PasswordTextWatcher(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			presenter.view.setEnabledAt(R.id.iv_password_clean, false);
		} else {
			presenter.view.setEnabledAt(R.id.iv_password_clean, true);
		}
		// Runs on every change, including clearing the field, so canLogin drops to false as soon
		// as the field empties.
		presenter.updateLoginButton();
	}

}
