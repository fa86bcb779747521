package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChooseDateWindow;

class ProjectEndDateResultListener implements ChooseDateWindow.ResultInter {

    final AppLy4NetProjectEditActivity activity;
    final View view;

    ProjectEndDateResultListener(AppLy4NetProjectEditActivity editActivity, View timeView) {
        activity = editActivity;
        view = timeView;
    }

    @Override
    public void getResult(String[] result) {
        if (null != result) {
            if (view.getId() != R.id.tv_end_time && result[0].equals("999999")) {
                activity.endTimeView.setText("至今");
            } else {
                int i = result.length;
                int j;
                // Caps the parts read at two, so extra entries are ignored and a shorter array is
                // not overrun; for example, length 3 gives j = 2 and length 1 gives j = 1.
                if (i > 2) {
                    j = 2;
                } else {
                    j = i;
                }

                String before_end_time = "";

                for (int k = 0; k < j; ++k) {
                    if (!TextUtils.isEmpty(result[k])) {
                        before_end_time += result[k];
                    }
                }

                // If every part is empty the joined string is empty and the end text stays
                // unchanged.
                if (!TextUtils.isEmpty(before_end_time)) {
                    if ("999999".equals(before_end_time)) {
                        activity.endTimeView.setText("至今");
                    } else {
                        DateUtils.formatDate(DateUtils.parseDate(before_end_time, "yyyy年MM月"), "yyyyMM");
                        // For example, {"2021年", "03月"} joins to "2021年03月" and becomes "2021.03月"
                        // here.
                        before_end_time = before_end_time.replaceAll("\u5e74", ".");
                        String end_time = AppUtil.normalizeDateText(before_end_time);
                        activity.endTimeView.setText(end_time);
                    }
                }
            }
        }
    }
}
