/*
 * Toggles the verification-code field's clear icon on UserRegisterActivity so it is visible only
 * when the field is non-empty.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearIconWatcherJ implements TextWatcher {
    final UserRegisterActivity activity;
    ClearIconWatcherJ(UserRegisterActivity userRegisterActivity) {
        this.activity = userRegisterActivity;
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
            this.activity.validateClearIcon.setVisibility(View.GONE);
        } else {
            this.activity.validateClearIcon.setVisibility(View.VISIBLE);
        }
        // This is called on every change, so the register button re-checks its state whenever the
        // code text changes.
        this.activity.updateRegisterButton();
    }
}
