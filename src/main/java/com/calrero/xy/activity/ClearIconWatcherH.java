/*
 * Keeps the phone field's clear icon in step with its text on UserRegisterActivity, hiding it
 * while the field is empty.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearIconWatcherH implements TextWatcher {
    final UserRegisterActivity activity;
    ClearIconWatcherH(UserRegisterActivity userRegisterActivity) {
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
            this.activity.phoneClearIcon.setVisibility(View.GONE);
        } else {
            this.activity.phoneClearIcon.setVisibility(View.VISIBLE);
        }
        // This runs after every edit, including one that empties the field, so the register
        // button's state always follows the latest phone text.
        this.activity.updateRegisterButton();
    }
}
