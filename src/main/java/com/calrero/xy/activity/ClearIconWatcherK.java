package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the fourth field's clear icon while the field has text, then rechecks the form.
 */
class ClearIconWatcherK implements TextWatcher {
    final UserRegisterActivity activity;
    ClearIconWatcherK(UserRegisterActivity userRegisterActivity) {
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
            this.activity.inviteClearIcon.setVisibility(8);
        } else {
            this.activity.inviteClearIcon.setVisibility(0);
        }
        // Runs after every edit, clearing included, so the form check sees the new text.
        this.activity.updateRegisterButton();
    }
}
