/*
 * Toggles the verify-code field's clear button, hiding it when the field is empty and showing it
 * otherwise. It then has the activity re-evaluate its submit state after every edit.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FindPwdThirdClearWatcher implements TextWatcher {
    final  FindPwdPhoneActivity activity;

     FindPwdThirdClearWatcher( FindPwdPhoneActivity activity) {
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
        // Empty means null or length zero under TextUtils.isEmpty; a single space still shows the
        // button.
        if (TextUtils.isEmpty(s)) {
            activity.clearCodeButton.setVisibility(View.GONE);
        } else {
            activity.clearCodeButton.setVisibility(View.VISIBLE);
        }
        activity.updateSubmitState();
    }
}
