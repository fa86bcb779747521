/*
 * On a parent-row tap, records that row as the activity's currentParent, shows its children in the
 * child adapter and highlights the row.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MoreCodeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseMoreCodeValFromActivity activity;

    MoreCodeItemClickListener(ChooseMoreCodeValFromActivity choosemorecodevalfromactivity) {
        activity = choosemorecodevalfromactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // Must be set before any child tap, since the result listener reads currentParent for the
        // val0 and name0 extras.
        activity.currentParent = activity.parentAdapter.getItemAt(i);
        activity.childAdapter.setItems(activity.currentParent.children);
        activity.parentAdapter.setSelectedPosition(i);
        NBSEventTraceEngine.onItemClickExit();
    }
}
