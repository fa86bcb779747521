/*
 * Opens ResumeinternshipEditActivity for one internship entry. It passes the model as "practice"
 * and the already formatted start and end texts as "time1" and "time2".
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.PracticeExpListResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InternshipEditClickListener implements View.OnClickListener {
    final InternshipDetailAdapter adapter;
    final PracticeExpListResult.PracticeModel model;
    final String startTime;
    final String endTime;

    InternshipEditClickListener(InternshipDetailAdapter adapter, PracticeExpListResult.PracticeModel model, String startTime, String endTime) {
        this.adapter = adapter;
        this.model = model;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls must stay paired around the body.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.adapter.activity, ResumeinternshipEditActivity.class);
        intent.putExtra("practice", this.model);
        // The end text may be 至今 or empty, as the adapter produced it, so the edit screen gets
        // display text rather than yyyyMM values.
        intent.putExtra("time1", this.startTime);
        intent.putExtra("time2", this.endTime);
        this.adapter.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
