/*
 * Shows the owning activity's clear button while the watched text is non-empty and hides it once
 * the text is cleared, re-checked on every edit through onTextChanged; the before and after hooks
 * do nothing.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AlipayClearButtonWatcher implements TextWatcher {
    /**
     * Activity whose clearButton is toggled; assigned once by the constructor.
     */
    final BindAlipayActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // An empty or null text hides the button.
        if (TextUtils.isEmpty(charsequence))
            activity.clearButton.setVisibility(View.GONE);
        else
            activity.clearButton.setVisibility(View.VISIBLE);
    }

    AlipayClearButtonWatcher(BindAlipayActivity bindalipayactivity) {
        activity = bindalipayactivity;
    }
}
