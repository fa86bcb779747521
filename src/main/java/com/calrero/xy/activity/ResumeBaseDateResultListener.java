/*
 * Turns the date picker's result into the stored birth date and its displayed text.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.widget.view.ChooseDateWindow;

class ResumeBaseDateResultListener implements ChooseDateWindow.ResultInter {

    final ResumeBaseEditActivity activity;

    ResumeBaseDateResultListener(ResumeBaseEditActivity param) {
        activity = param;
    }

    @Override // com.calrero.xy.widget.view.ChooseDateWindow.ResultInter
    public void getResult(String[] strArr) {
        if (strArr != null) {
            String str = "";
            // Expects at least three parts. For example, parts joined as "1990年06月15日" are parsed
            // with that pattern, stored in birthDate as "19900615" and displayed as "1990.06.15".
            for (int i = 0; i < 3; i++) {
                if (!TextUtils.isEmpty(strArr[i])) {
                    str = str + strArr[i];
                }
            }
            if (!TextUtils.isEmpty(str)) {
                String formatDate = DateUtils.formatDate(DateUtils.parseDate(str, "yyyy年MM月dd日"), "yyyyMMdd");
                activity.birthDate = formatDate;
                activity.birthView.setText(str.replaceAll("年", ".").replaceAll("月", ".").replaceAll("日", ""));
            }
        }
    }
}
