/*
 * Receives the parts picked in a ChooseDateWindow and writes a label into the activity's
 * endTimeView. The value "999999" becomes the fixed text 至今. Otherwise up to two parts are joined,
 * "年" is replaced by a dot, and AppUtil.normalizeDateText formats the result.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

import java.util.Date;

class DateChooserListener implements ChooseDateWindow.ResultInter {

    final AppLy4NetActiveEditActivity activity;

    final View view;

    DateChooserListener(AppLy4NetActiveEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override public void getResult(String[] results) {
        if (results == null)
            return;
        // For any view other than tv_end_time, a first part of "999999" goes straight to 至今. Every
        // branch writes endTimeView, whatever view was passed in.
        if (view.getId() != R.id.tv_end_time && results[0].equals("999999")) {
            activity.endTimeView.setText("至今");
        } else {
            // Only the first two parts are used, fewer if the array is shorter, and empty parts
            // are skipped; for example, {"2019年","05月"} joins to "2019年05月" and becomes "2019.05月"
            // before normalising.
            int count = 2 > results.length ? results.length : 2;
            String str = "";
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(results[i]))
                    str += results[i];
            }
            if (!TextUtils.isEmpty(str)) {
                // The joined text can also equal "999999", for example for tv_end_time, and then
                // gets the same 至今 label.
                if ("999999".equals(str)) {
                    activity.endTimeView.setText("至今");
                } else {
                    Date d = DateUtils.parseDate(str, "yyyy年MM月");
                    DateUtils.formatDate(d, "yyyyMM");
                    str = str.replaceAll("年", ".");
                    activity.endTimeView.setText(AppUtil.normalizeDateText(str));
                }
            }
        }
    }
}
