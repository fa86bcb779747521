/*
 * Toggles one adapter row in the activity's selectedNameVals, adding it if absent and removing it
 * if present, then refreshes the adapter so the rows redraw with the new selection.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ToggleSelectClickListener implements android.view.View.OnClickListener {
    final ChooseMoreNameValActivity.NameValAdapter adapter;
    final int position;

    ToggleSelectClickListener(ChooseMoreNameValActivity.NameValAdapter namevaladapter, int i) {
        adapter = namevaladapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // contains and remove rely on the collection's equality check, so a second click on the
        // same row undoes the first.
        if (!adapter.activity.selectedNameVals.contains(adapter.getNameVal(position)))
            adapter.activity.selectedNameVals.add(adapter.getNameVal(position));
        else
            adapter.activity.selectedNameVals.remove(adapter.getNameVal(position));
        adapter.notifyDataSetChanged();
        NBSEventTraceEngine.onClickEventExit();
    }
}
