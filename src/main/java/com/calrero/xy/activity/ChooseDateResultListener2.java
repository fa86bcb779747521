/*
 * Receives a year/month pick from ChooseDateWindow and writes it to either the start or the end
 * fields of ResumeEduEditActivity, chosen by the id of the view that opened the picker.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChooseDateWindow;

class ChooseDateResultListener2 implements ChooseDateWindow.ResultInter {
    final ResumeEduEditActivity activity;
    final View view;
    ChooseDateResultListener2(ResumeEduEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void getResult(String[] strs) {
        if (strs != null) {
            String st = "";
            // Only the first two entries are joined, e.g. "2015年" + "09月" gives "2015年09月".
            for (int i = 0; i < 2; ++i) {
                if (!TextUtils.isEmpty(strs[i])) {
                    st += strs[i];
                }
            }
            if (!TextUtils.isEmpty(st)) {
                // For "2015年09月" the stored value becomes "201509", while the displayed text drops
                // 月 and turns 年 into a dot, giving "2015.09".
                String tmp = DateUtils.formatDate(DateUtils.parseDate(st, "yyyy年MM月"), "yyyyMM");
                String disshow = st.replace("月", "").replaceAll("年", ".");
                // Any view other than base_edit_rx is treated as the end-date field.
                if (this.view.getId() == R.id.base_edit_rx) {
                    this.activity.startView.setText(disshow);
                    this.activity.startDate = tmp;
                } else {
                    this.activity.endView.setText(disshow);
                    this.activity.endDate = tmp;
                }
            }
        }
    }
}
