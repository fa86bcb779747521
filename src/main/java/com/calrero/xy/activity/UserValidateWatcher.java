package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * All three callbacks are empty, so attaching this watcher has no effect.
 */
class UserValidateWatcher implements TextWatcher {
    final VerifyNameActivity activity;
    UserValidateWatcher(VerifyNameActivity validateUserActivity) {
        this.activity = validateUserActivity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
