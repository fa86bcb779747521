/*
 * Turns a date pick into text for the title edit screen's end-time field. Every branch writes only
 * endTimeView, whichever view opened the picker. The sentinel "999999" is shown as "至今".
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

class DateRangeResultListener implements ChooseDateWindow.ResultInter {
    final AppLy4NetTitleEditActivity activity;
    final View view;

    DateRangeResultListener(AppLy4NetTitleEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void getResult(String[] parts) {
        if (parts != null) {
            String text;
            // When the picker did not come from the end-time view, a first part of exactly
            // "999999" sets "至今" without looking at the other parts.
            if (this.view.getId() != R.id.tv_end_time && parts[0].equals("999999")) {
                this.activity.endTimeView.setText("至今");
            } else {
                // At most two parts are joined, so a one-element array uses only its first part.
                // For example, {"2021年", "03月"} gives "2021年03月".
                int count = parts.length < 2 ? parts.length : 2;
                text = "";

                for (int i = 0; i < count; ++i) {
                    if (!TextUtils.isEmpty(parts[i])) {
                        text = text + parts[i];
                    }
                }

                if (!TextUtils.isEmpty(text)) {
                    // A joined value of exactly "999999" is also shown as "至今" rather than being
                    // normalized.
                    if ("999999".equals(text)) {
                        this.activity.endTimeView.setText("至今");
                    } else {
                        DateUtils.formatDate(DateUtils.parseDate(text, "yyyy年MM月"), "yyyyMM");
                        String formatted = AppUtil.normalizeDateText(text.replaceAll("年", "."));
                        this.activity.endTimeView.setText(formatted);
                    }
                }
            }
        }

    }
}
