package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the clear button only while the field has text.
 */
class AlipayClearButtonWatcher implements TextWatcher {
    final BindAlipayActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // 8 is View.GONE and 0 is View.VISIBLE; an empty or null text hides the button.
        if (TextUtils.isEmpty(charsequence))
            activity.clearButton.setVisibility(8);
        else
            activity.clearButton.setVisibility(0);
    }

    AlipayClearButtonWatcher(BindAlipayActivity bindalipayactivity) {
        activity = bindalipayactivity;
    }
}
