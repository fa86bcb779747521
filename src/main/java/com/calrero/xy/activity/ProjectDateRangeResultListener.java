package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChooseDateWindow;

class ProjectDateRangeResultListener implements ChooseDateWindow.ResultInter {

    final AppLy4NetProjectEditActivity activity;
    final View view;

    ProjectDateRangeResultListener(AppLy4NetProjectEditActivity editActivity, View timeView) {
        activity = editActivity;
        view = timeView;
    }

    @Override
    public void getResult(String[] result) {
        if (null != result) {
            String before_end_time = "";

            // Reads exactly indices 0 and 1, so the array must hold at least two entries, and
            // empty parts are skipped; for example {"2020年", "05月"} joins to "2020年05月".
            for (int i = 0; i < 2; ++i) {
                if (!TextUtils.isEmpty(result[i])) {
                    before_end_time += result[i];
                }
            }

            if (!TextUtils.isEmpty(before_end_time)) {
                DateUtils.formatDate(DateUtils.parseDate(before_end_time, "yyyy年MM月"), "yyyyMM");
                String end_time;
                if (view.getId() == R.id.tv_start_time) {
                    // When the end view reads "至今" and AppUtil.isAfter places the normalized start
                    // after "999999", a toast is shown and the start text stays as it was.
                    if ("至今".equals(activity.endTimeView.getText().toString()) && AppUtil.isAfter(AppUtil.normalizeDateText(before_end_time), "999999")) {
                        ToastUtils.showToast(activity, "开始时间晚于结束时间");
                    } else {
                        // Continuing the example, "2020年05月" becomes "2020.05月" before
                        // normalizeDateText.
                        before_end_time = before_end_time.replaceAll("\u5e74", ".");
                        end_time = AppUtil.normalizeDateText(before_end_time);
                        activity.startTimeView.setText(end_time);
                    }
                } else {
                    before_end_time = before_end_time.replaceAll("\u5e74", ".");
                    end_time = AppUtil.normalizeDateText(before_end_time);
                    activity.endTimeView.setText(end_time);
                }
            }
        }
    }
}
