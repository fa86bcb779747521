/*
 * Receives the item chosen in a single-choice popup on the language edit screen. It writes the
 * item into the captured TextView and shows or hides the activity's cityLayout row.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.widget.view.ChooseOneItemWindow;

class LanguageEditResultListener implements ChooseOneItemWindow.ResultInter {

    final TextView view;
    final AppLy4NetLanguageEditActivity activity;

    LanguageEditResultListener(AppLy4NetLanguageEditActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void getResult(String str, int index) {

        // An empty or null choice is ignored, so the field text and the row's visibility stay
        // unchanged.
        if (!TextUtils.isEmpty(str)) {

            view.setText(str);

            // "无" (no exam) hides the score row; another exam shows it again.
            activity.cityLayout.setVisibility("无".equals(str) ? View.GONE : View.VISIBLE);
        }

    }
}
