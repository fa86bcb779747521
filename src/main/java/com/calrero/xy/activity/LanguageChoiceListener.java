/*
 * Handles a ChooseOneItemWindow pick on AppLy4NetLanguageEditActivity. A pick that differs from
 * the view's current text clears the items added under the previous choice. The item panel is then
 * shown, the view takes the new text, and selectedVal takes the val of the NameValRoot at the
 * picked index in activity.values.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

class LanguageChoiceListener implements ChooseOneItemWindow.ResultInter {

    final AppLy4NetLanguageEditActivity activity;
    final TextView view;

    LanguageChoiceListener(AppLy4NetLanguageEditActivity languageActivity, TextView choiceView) {
        activity = languageActivity;
        view = choiceView;
    }

    @Override
    public void getResult(String result, int i) {
        if (!TextUtils.isEmpty(result)) {
            // a different choice drops the items added for the previous one
            if (!result.equals(view.getText().toString())) {
                activity.itemContainer.removeAllViews();
                activity.addedItems.clear();
            }
            activity.itemPanel.setVisibility(View.VISIBLE);

            view.setText(result);
            LogUtils.error("AppLy4NetLanguageEditActivity values.get(" + i + ") = "
                    + ((GetCitysResult.NameValRoot) activity.values.get(i)).toString());
            activity.selectedVal = ((GetCitysResult.NameValRoot) activity.values.get(i)).val;
        }
    }
}
