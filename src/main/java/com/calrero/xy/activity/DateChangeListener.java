/*
 * Takes a year-month pick from the date window and writes it into the start or end time field of
 * the title edit screen. The field is chosen by the id of the view the listener was built with.
 * Picks whose parts join to an empty string are ignored.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

class DateChangeListener implements ChooseDateWindow.ResultInter {
    final AppLy4NetTitleEditActivity activity;
    final View view;

    DateChangeListener(AppLy4NetTitleEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void getResult(String[] parts) {
        if (parts != null) {
            String text = "";

            String endText;
            // Only the first two parts are joined, and empty ones are skipped. For example,
            // {"2020年", "05月"} gives "2020年05月", which matches the "yyyy年MM月" parse pattern.
            for(int i = 0; i < 2; ++i) {
                if (!TextUtils.isEmpty(parts[i])) {
                    text = text + parts[i];
                }
            }

            if (TextUtils.isEmpty(text)) {
                return;
            }

            DateUtils.formatDate(DateUtils.parseDate(text, "yyyy年MM月"), "yyyyMM");
            if (this.view.getId() == R.id.tv_start_time) {
                // A start pick is refused, with a toast, only when the end field shows "至今" and
                // the normalized start compares after "999999". Against a concrete end date no
                // check is made here.
                if ("至今".equals(this.activity.endTimeView.getText().toString()) && AppUtil.isAfter(AppUtil.normalizeDateText(text), "999999")) {
                    ToastUtils.showToast(this.activity, "开始时间晚于结束时间");
                    return;
                }

                // 年 becomes a dot before normalizing, so "2020年05月" reaches normalizeDateText as
                // "2020.05月".
                String startText = AppUtil.normalizeDateText(text.replaceAll("年", "."));
                this.activity.startTimeView.setText(startText);
            } else {
                endText = AppUtil.normalizeDateText(text.replaceAll("年", "."));
                this.activity.endTimeView.setText(endText);
            }
        }

    }
}
