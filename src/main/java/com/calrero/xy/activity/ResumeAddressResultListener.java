/*
 * Applies a region pick from ChooseNameCodeDataWindow to the address field of
 * ResumeBaseEditActivity and stores the picked code in dqCode.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;

class ResumeAddressResultListener implements ChooseNameCodeDataWindow.ResultInter {
    final ResumeBaseEditActivity activity;

    ResumeAddressResultListener(ResumeBaseEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getResult(String[] str, String code) {
        if (str != null) {
            LogUtils.error("showAddressDialog str=" + str + ",code=" + code);
            String txt = "";
            // The last non-empty name wins, so ["A","B",""] shows "B"; the code is stored even
            // when all names are empty.
            for (String obj : str) {
                if (!TextUtils.isEmpty(obj)) {
                    txt = obj;
                }
            }
            if (!TextUtils.isEmpty(txt)) {
                activity.addressView.setText(txt);
            }
            activity.dqCode = code;
        }
    }
}
