package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows fieldView only while the watched text is non-empty.
 */
class AlipayFieldVisibilityWatcher implements TextWatcher {
    final BindAlipayActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // 8 is View.GONE and 0 is View.VISIBLE; an empty or null text hides the view.
        if (TextUtils.isEmpty(charsequence))
            activity.fieldView.setVisibility(8);
        else
            activity.fieldView.setVisibility(0);
    }

    AlipayFieldVisibilityWatcher(BindAlipayActivity bindalipayactivity) {
        activity = bindalipayactivity;
    }
}
