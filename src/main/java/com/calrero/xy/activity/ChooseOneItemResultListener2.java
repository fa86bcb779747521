/*
 * Receives the value picked in a ChooseOneItemWindow and writes it into the TextView this listener
 * was built with, on the active-edit screen.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.widget.view.ChooseOneItemWindow;

class ChooseOneItemResultListener2 implements ChooseOneItemWindow.ResultInter {
    final AppLy4NetActiveEditActivity activity;
    final TextView textView;

    ChooseOneItemResultListener2(AppLy4NetActiveEditActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void getResult(String str, int what) {
        // A null or empty pick keeps the text already shown, so cancelling the picker clears
        // nothing; the what code is ignored.
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
    }
}
