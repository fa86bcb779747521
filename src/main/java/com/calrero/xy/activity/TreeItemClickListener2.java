/*
 * Switches the multi-choice tree screen to a tapped parent. Earlier selections are cleared, the
 * tapped item becomes currentNameVal, its children fill the list, and the parent row is marked
 * selected.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TreeItemClickListener2 implements AdapterView.OnItemClickListener {

    final ChoosemoreCodeValFromTreeActivity activity;

    TreeItemClickListener2(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Clearing first means selected values never come from two parents at once.
        activity.selectedVals.clear();
        activity.currentNameVal = activity.treeAdapter.getItem(position);
        activity.listAdapter.setData(activity.currentNameVal.children);
        activity.treeAdapter.setSelectedPosition(position);
        NBSEventTraceEngine.onItemClickExit();
    }

}
