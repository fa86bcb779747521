/*
 * Toggles a record row's status section when tapped. The trace event is logged before the views
 * change.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.R;
import com.calrero.xy.tlog.TLogManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RecordsFavoriteClickListener implements View.OnClickListener {

    final RecordsActivity activity;
    final ViewHolder holder;

    RecordsFavoriteClickListener(RecordsActivity param, ViewHolder param2) {
        activity = param;
        holder = param2;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        TLogManager.logTraceRequest(activity, "c", "C000001052");
        holder.setVisible(R.id.status_rl, holder.getView(R.id.status_rl).getVisibility() != View.VISIBLE);
        // status_rl is read again after the call above has changed it, so line takes the opposite
        // of status_rl's new state. Hiding status_rl shows line, and showing status_rl hides line.
        holder.setVisible(R.id.line, holder.getView(R.id.status_rl).getVisibility() != View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
