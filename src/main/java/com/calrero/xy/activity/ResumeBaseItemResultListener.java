/*
 * Takes the one-item picker's choice and uses it as the sex value, showing it in sexView and
 * storing it in the activity's sex field. An empty choice changes neither.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.widget.view.ChooseOneItemWindow;

class ResumeBaseItemResultListener implements ChooseOneItemWindow.ResultInter {

    final ResumeBaseEditActivity activity;

    ResumeBaseItemResultListener(ResumeBaseEditActivity param) {
        activity = param;
    }

    @Override // com.calrero.xy.widget.view.ChooseOneItemWindow.ResultInter
    public void getResult(String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            activity.sexView.setText(str);
            activity.sex = str;
        }
    }
}
