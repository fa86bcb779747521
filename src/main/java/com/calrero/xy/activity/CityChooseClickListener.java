/*
 * Handles a tap in the city chooser's child list: a code longer than three characters is refused
 * when a matching three-character prefix code is found, and any other tap goes to selectCity.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.request.result.GetCitysResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

class CityChooseClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    CityChooseClickListener(ChooseCityActivity choosecityactivity) {
        activity = choosecityactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        List list = activity.childAdapter.getNameVals();
        int j = list.size();
        // A sub-city is rejected when its three-character parent is already in the list
        if (activity.childAdapter.getNameVal(i).val.length() > 3) {
            // Example: tapping code 11012 while 110 is in the list shows a toast with 110's name
            // and stops; with only 120 present, the tap is accepted.
            for (int k = 0; k < j; k++)
                if (((GetCitysResult.NameVal) list.get(k)).val.length() == 3 && activity.childAdapter.getNameVal(i).val.startsWith(((GetCitysResult.NameVal) list.get(k)).val)) {
                    ToastUtils.showToast(activity, "\u60A8\u5DF2\u7ECF\u9009\u62E9\u4E86" + ((GetCitysResult.NameVal) list.get(k)).name);
                    // Exit is called before the early return so the enter and exit pair stays
                    // balanced.
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

        }
        // Reached for codes of three or fewer characters and for longer codes that have no
        // matching prefix.
        activity.selectCity(activity.childAdapter.getNameVal(i));
        NBSEventTraceEngine.onItemClickExit();
    }
}
