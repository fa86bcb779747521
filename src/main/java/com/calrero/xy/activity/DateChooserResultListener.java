/*
 * Receives the date picked in ChooseDateWindow and writes it to the start or end time view of
 * AppLy4NetActiveEditActivity, depending on which view opened the window. The picked parts are
 * joined into one string. For the start field, an end of 至今 triggers an ordering check first.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

class DateChooserResultListener implements ChooseDateWindow.ResultInter {
    final AppLy4NetActiveEditActivity activity;
    final View view;

    DateChooserResultListener(AppLy4NetActiveEditActivity appLy4NetActiveEditActivity, View view) {
        this.activity = appLy4NetActiveEditActivity;
        this.view = view;
    }

    @Override
    public void getResult(String[] datas) {
        if (datas != null) {
            String infostr = "";
            // Only the first two entries are joined, for example a year part and a month part in
            // the "yyyy年MM月" form parsed below. An empty part is skipped, and if every part is
            // empty nothing is updated.
            for (int i = 0; i < 2; i++) {
                if (!TextUtils.isEmpty(datas[i])) {
                    infostr = infostr + datas[i];
                }
            }
            if (!TextUtils.isEmpty(infostr)) {
                DateUtils.formatDate(DateUtils.parseDate(infostr, "yyyy年MM月"), "yyyyMM");
                if (this.view.getId() == R.id.tv_start_time) {
                    // When the end shows 至今, the normalized start is compared with a fixed bound
                    // through AppUtil.isAfter. If it is later, a toast is shown and the start view
                    // keeps its old text.
                    if ("至今".equals(this.activity.endTimeView.getText().toString()) && AppUtil.isAfter(AppUtil.normalizeDateText(infostr), "999999")) {
                        ToastUtils.showToast(this.activity, "开始时间晚于结束时间");
                    } else {
                        // 年 becomes a dot before AppUtil.normalizeDateText formats the text for
                        // display.
                        this.activity.startTimeView.setText(AppUtil.normalizeDateText(infostr.replaceAll("年", ".")));
                    }
                    return;
                }
                // Any view other than tv_start_time is treated as the end-time field and gets no
                // ordering check.
                this.activity.endTimeView.setText(AppUtil.normalizeDateText(infostr.replaceAll("年", ".")));
            }
        }
    }
}
