/*
 * Fills a date field from the date picker's result, choosing the field by the id of the view the
 * picker was opened for.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.widget.view.ChooseDateWindow;

class PrefectInfoDateResultListener implements ChooseDateWindow.ResultInter {

    final PrefectPersionInforActivity activity;
    final View view;

    PrefectInfoDateResultListener(PrefectPersionInforActivity param, View param2) {
        activity = param;
        view = param2;
    }

    @Override // com.calrero.xy.widget.view.ChooseDateWindow.ResultInter
    public void getResult(String[] strArr) {
        if (strArr != null) {
            // The number of parts to join depends on the view: three for et_birth, two for
            // et_date, none for any other id. For example, parts {"A","B","C","D"} give "ABC" for
            // et_birth and "AB" for et_date, and empty parts are skipped.
            int i = 0;
            if (view.getId() == R.id.et_birth) {
                i = 3;
            } else if (view.getId() == R.id.et_date) {
                i = 2;
            }
            String str = "";
            for (int i2 = 0; i2 < i; i2++) {
                if (!TextUtils.isEmpty(strArr[i2])) {
                    str = str + strArr[i2];
                }
            }
            // If the joined text is empty, nothing changes. Otherwise et_birth writes to
            // schoolView and et_date writes to birthDateView.
            if (!TextUtils.isEmpty(str)) {
                if (view.getId() == R.id.et_birth) {
                    activity.schoolView.setText(str);
                } else if (view.getId() == R.id.et_date) {
                    activity.birthDateView.setText(str);
                }
            }
        }
    }
}
