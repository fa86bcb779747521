/*
 * Receives the item picked in a ChooseOneItemWindow for MyJobInentActivity. The chosen name is
 * shown in the given TextView. When that view is contactTypeView, the code of the list entry with
 * the same name is stored in contactType.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.request.result.GetRecommentDectionarySetResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.List;

class MyJobIntentDictPicker implements ChooseOneItemWindow.ResultInter {

    final MyJobInentActivity activity;

    final TextView view;

    /**
     * Raw list whose elements are each cast to GetRecommentDectionarySetResult.NameVal, so it must
     * hold only that type.
     */
    final List list;

    MyJobIntentDictPicker(MyJobInentActivity activity, TextView view, List list) {
        this.activity = activity;
        this.view = view;
        this.list = list;
    }

    @Override public void getResult(String name, int position) {
        if (!TextUtils.isEmpty(name)) {
            view.setText(name);

            int count = list.size();

            // Matching uses the name, not the position; with duplicate names the last match wins.
            // An empty name leaves both the view and contactType unchanged.
            for (int i = 0; i < count; i++) {
                if (name.equals(((GetRecommentDectionarySetResult.NameVal) list.get(i)).name)) {
                    if (view.getId() == activity.contactTypeView.getId()) {
                        activity.contactType = ((GetRecommentDectionarySetResult.NameVal) list.get(i)).val;
                    }
                }
            }
        }
    }
}
