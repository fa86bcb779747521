/*
 * Writes a ChooseOneItemWindow pick into one of two choice fields of
 * AppLy4NetLanguageEditActivity: the view shows the picked text, and the activity stores the val
 * of the list entry at the picked index.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.List;

class DictChoiceListener implements ChooseOneItemWindow.ResultInter {

    final AppLy4NetLanguageEditActivity activity;
    final TextView view;
    final List list;

    DictChoiceListener(AppLy4NetLanguageEditActivity languageActivity, TextView choiceView, List values) {
        activity = languageActivity;
        view = choiceView;
        list = values;
    }

    @Override
    public void getResult(String result, int i) {
        // An empty or null pick changes nothing, neither the text nor either stored value.
        if (!TextUtils.isEmpty(result)) {
            view.setText(result);
            // The view's id decides which value is set; a view matching neither choice view only
            // gets its text changed.
            if (view.getId() == activity.firstChoiceView.getId()) {
                activity.firstChoiceVal = ((GetDectionarySetResult.NameVal) list.get(i)).val;
            } else if (view.getId() == activity.secondChoiceView.getId()) {
                activity.secondChoiceVal = ((GetDectionarySetResult.NameVal) list.get(i)).val;
            }
        }
    }
}
