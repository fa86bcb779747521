/*
 * Applies a ChooseOneItemWindow pick on AppLy4NetOtherActivity: the picked text is shown, and the
 * info source with that name in the activity's dictionary result supplies the value stored as the
 * view's tag.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.List;

class InfoSourceChoiceListener implements ChooseOneItemWindow.ResultInter {

    final AppLy4NetOtherActivity activity;
    final TextView view;

    InfoSourceChoiceListener(AppLy4NetOtherActivity otherActivity, TextView choiceView) {
        activity = otherActivity;
        view = choiceView;
    }

    @Override
    public void getResult(String result, int i) {
        // An empty or null pick leaves both text and tag unchanged.
        if (!TextUtils.isEmpty(result)) {
            view.setText(result);
            List list1 = activity.dictionaryResult.data.infoSources;
            int j = list1.size();

            // the chosen source's value is kept as the view's tag
            for (int k = 0; k < j; ++k) {

                // Matching is by name, not by the index i; a name with no match keeps the old tag,
                // and with duplicate names the last match wins.
                if (result.equals(((GetDectionarySetResult.NameVal) list1.get(k)).name)) {
                    view.setTag(((GetDectionarySetResult.NameVal) list1.get(k)).val);
                }
            }
        }
    }
}
