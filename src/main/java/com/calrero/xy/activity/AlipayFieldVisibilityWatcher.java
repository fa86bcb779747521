/*
 * Toggles the owning activity's fieldView on every edit: it is visible while the watched text has
 * at least one character and gone once the text is cleared. Only onTextChanged acts; the other two
 * callbacks are empty.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AlipayFieldVisibilityWatcher implements TextWatcher {
    /**
     * Supplies fieldView; assigned once in the constructor.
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
        // An empty or null text hides the view.
        if (TextUtils.isEmpty(charsequence))
            activity.fieldView.setVisibility(View.GONE);
        else
            activity.fieldView.setVisibility(View.VISIBLE);
    }

    AlipayFieldVisibilityWatcher(BindAlipayActivity bindalipayactivity) {
        activity = bindalipayactivity;
    }
}
