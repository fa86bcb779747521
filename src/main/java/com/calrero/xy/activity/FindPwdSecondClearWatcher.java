/*
 * Shows the password field's clear button only while the field holds text. After every change,
 * updateSubmitState lets the activity recompute whether the form can be submitted.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FindPwdSecondClearWatcher implements TextWatcher {
    final  FindPwdPhoneActivity activity;

     FindPwdSecondClearWatcher( FindPwdPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only null or zero-length text hides the button; whitespace counts as content and keeps
        // it visible.
        if (TextUtils.isEmpty(s)) {
            activity.clearPasswordButton.setVisibility(View.GONE);
        } else {
            activity.clearPasswordButton.setVisibility(View.VISIBLE);
        }
        activity.updateSubmitState();
    }
}
