/*
 * Parent-row tap handler for the tree chooser: it stores the tapped entry as currentParent, loads
 * its children into the child adapter and moves the parent adapter's selection to that row.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TreeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseOneCodeValFromTreeActivity activity;

    TreeItemClickListener(ChooseOneCodeValFromTreeActivity chooseonecodevalfromtreeactivity) {
        activity = chooseonecodevalfromtreeactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // currentParent is the state the result listener later reads for val0 and name0, so it is
        // set first.
        activity.currentParent = activity.parentAdapter.getNameVal(i);
        activity.childAdapter.setNameVals(activity.currentParent.children);
        activity.parentAdapter.setSelectedPosition(i);
        NBSEventTraceEngine.onItemClickExit();
    }
}
