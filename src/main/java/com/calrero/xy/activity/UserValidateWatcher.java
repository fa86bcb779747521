/*
 * Text watcher for VerifyNameActivity whose three callbacks are all empty, so attaching it to a
 * field changes nothing on the screen.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;

class UserValidateWatcher implements TextWatcher {
    final VerifyNameActivity activity;
    UserValidateWatcher(VerifyNameActivity validateUserActivity) {
        this.activity = validateUserActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
