/*
 * Opens ResumeEduEditActivity for one education entry, passing the model under the "edumodel"
 * extra.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.EduListResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EduEditClickListener3 implements View.OnClickListener {
    final EduDetailAdapter adapter;
    final EduListResult.EduListModel model;

    EduEditClickListener3(EduDetailAdapter adapter, EduListResult.EduListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The NBSEventTraceEngine enter and exit calls bracket the handler so the click is traced;
        // they must stay paired.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.adapter.activity, ResumeEduEditActivity.class);
        this.adapter.activity.resumed = true;
        intent.putExtra("edumodel", this.model);
        this.adapter.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
