/*
 * Toggles a tapped child item in the multi-choice tree screen. If a selected value has the same
 * name, that entry is removed; otherwise the tapped item is added. Matching is by name only, so
 * two items with equal names count as one choice.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {

    final ChoosemoreCodeValFromTreeActivity activity;

    MultiSelectItemClickListener(ChoosemoreCodeValFromTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        LogUtils.error("checkAdapter.getItem=" + activity.listAdapter.getItem(position).toString() + ",currNameVal="
                + activity.currentNameVal.toString());
        int indexToDel = -1;
        int size = activity.selectedVals.size();
        // keep the index of the last selected entry with the clicked name
        for (int i = 0; i < size; i++) {
            indexToDel = activity.selectedVals.get(i).name.equals(activity.listAdapter.getItem(position).name) ? i
                    : indexToDel;
        }
        if (indexToDel > -1) {
            // indexToDel is an int, so this calls remove by position, not remove(Object).
            activity.selectedVals.remove(indexToDel);
        } else {
            activity.selectedVals.add(activity.listAdapter.getItem(position));
        }
        // The list is redrawn after selectedVals changes so the rows reflect the new selection.
        activity.listAdapter.notifyDataSetChanged();
        NBSEventTraceEngine.onItemClickExit();
    }

}
