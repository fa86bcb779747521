/*
 * Takes the region picker's names and code. It stores the code in dqCode, even when the names are
 * null, and shows one name in the address view.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;

class PrefectInfoNameCodeResultListener implements ChooseNameCodeDataWindow.ResultInter {

    final PrefectPersionInforActivity activity;

    PrefectInfoNameCodeResultListener(PrefectPersionInforActivity param) {
        activity = param;
    }

    @Override // com.calrero.xy.widget.view.ChooseNameCodeDataWindow.ResultInter
    public void getResult(String[] strArr, String str) {
        activity.dqCode = str;
        if (strArr != null) {
            String str2 = "";
            // Only index 1 is added, with a leading space, so names {"A","B","C"} give " B". With
            // fewer than two names, or an empty second name, the address text stays as it was.
            for (int i = 0; i < strArr.length; i++) {
                if (!TextUtils.isEmpty(strArr[i]) && 1 == i) {
                    str2 = str2 + " " + strArr[i];
                }
            }
            if (!TextUtils.isEmpty(str2)) {
                activity.addressView.setText(str2);
            }
        }
    }
}
