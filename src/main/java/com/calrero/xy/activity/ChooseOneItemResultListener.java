/*
 * Applies one choice from ChooseOneItemWindow to the degree field of ResumeEduEditActivity,
 * showing the text and looking up its code in the NameValuesResult list the listener was given.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

class ChooseOneItemResultListener implements ChooseOneItemWindow.ResultInter {
    final ResumeEduEditActivity activity;
    final NameValuesResult result;

    ChooseOneItemResultListener(ResumeEduEditActivity activity, NameValuesResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void getResult(String txt, int point) {
        if (!TextUtils.isEmpty(txt)) {
            this.activity.degreeView.setText(txt);
            // Matches by display name and keeps the first hit; if no name matches, degreeCode
            // keeps its previous value.
            for (NameValuesResult.NameVal obj: this.result.getData().values) {
                if (obj.name.equals(txt)) {
                    this.activity.degreeCode = obj.val;
                    break;
                }
            }
        }
    }
}
