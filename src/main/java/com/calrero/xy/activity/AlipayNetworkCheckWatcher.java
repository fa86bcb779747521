/*
 * Shows the activity's tipView when the watched text is non-empty and SessionStore does not report
 * the activity as verified; in every other case the tip is hidden, re-evaluated on each edit.
 */
package com.calrero.xy.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calrero.xy.session.SessionStore;

class AlipayNetworkCheckWatcher implements TextWatcher {
    final BindAlipayActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Both conditions are needed, so clearing the field always hides the tip, whatever the
        // verification state.
        if (!TextUtils.isEmpty(charsequence) && !SessionStore.isVerified(activity))
            activity.tipView.setVisibility(View.VISIBLE);
        else
            activity.tipView.setVisibility(View.GONE);
    }

    AlipayNetworkCheckWatcher(BindAlipayActivity bindalipayactivity) {
        activity = bindalipayactivity;
    }
}
