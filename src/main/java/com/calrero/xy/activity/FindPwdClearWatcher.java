/*
 * Keeps the phone field's clear button in step with its text: an empty field hides the button and
 * any text shows it. After each edit, the activity is asked to recompute its submit state.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FindPwdClearWatcher implements TextWatcher {
    final  FindPwdPhoneActivity activity;

     FindPwdClearWatcher( FindPwdPhoneActivity activity) {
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
        // TextUtils.isEmpty treats null and zero-length text as empty, so a field holding only
        // spaces still shows the button.
        if (TextUtils.isEmpty(s)) {
            activity.clearPhoneButton.setVisibility(View.GONE);
        } else {
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
        }
        activity.updateSubmitState();
    }
}
