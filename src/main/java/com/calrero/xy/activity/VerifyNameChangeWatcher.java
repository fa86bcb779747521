package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the form on every text change, before afterTextChanged runs.
 */
class VerifyNameChangeWatcher implements TextWatcher {
    final VerifyNameActivity activity;
    VerifyNameChangeWatcher(VerifyNameActivity verifyNameActivity) {
        this.activity = verifyNameActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        this.activity.updateCommitState();
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
