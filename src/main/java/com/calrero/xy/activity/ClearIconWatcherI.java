package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the second field's clear icon while the field has text, then rechecks the form.
 */
class ClearIconWatcherI implements TextWatcher {
    final UserRegisterActivity activity;
    ClearIconWatcherI(UserRegisterActivity userRegisterActivity) {
        this.activity = userRegisterActivity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // 8 is View.GONE and 0 is View.VISIBLE.
        if (TextUtils.isEmpty(arg0)) {
            this.activity.passwordClearIcon.setVisibility(8);
        } else {
            this.activity.passwordClearIcon.setVisibility(0);
        }
        // Runs after every edit, clearing included, so the form check sees the new text.
        this.activity.updateRegisterButton();
    }
}
