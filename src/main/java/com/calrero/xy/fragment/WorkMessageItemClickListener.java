/*
 * Item click listener for the job message list that only reports the click to the trace engine; it
 * opens nothing, as links are handled per row.
 */
package com.calrero.xy.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WorkMessageItemClickListener implements AdapterView.OnItemClickListener {
    final WorkMessageFragment fragment;

    WorkMessageItemClickListener(WorkMessageFragment workmessagefragment) {
        this.fragment = workmessagefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        NBSEventTraceEngine.onItemClickExit();
    }
}
