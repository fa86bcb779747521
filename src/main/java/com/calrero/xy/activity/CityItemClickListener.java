/*
 * Tapping a parent city row loads that row's children into the child adapter and then marks the
 * row as selected in the parent adapter.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    CityItemClickListener(ChooseCityActivity choosecityactivity) {
        activity = choosecityactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // The same index i drives both the data lookup and the selection, so the highlighted
        // parent matches the children shown.
        activity.childAdapter.setNameVals(activity.parentAdapter.getNameVal(i).children);
        activity.parentAdapter.setSelectedPosition(i);
        NBSEventTraceEngine.onItemClickExit();
    }
}
