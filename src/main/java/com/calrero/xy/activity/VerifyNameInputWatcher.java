package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the commit state of VerifyNameActivity current: each change to the watched text calls
 * updateCommitState, and nothing is done before or after the change.
 */
class VerifyNameInputWatcher implements TextWatcher {
    final VerifyNameActivity activity;
    VerifyNameInputWatcher(VerifyNameActivity verifyNameActivity) {
        this.activity = verifyNameActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.updateCommitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
