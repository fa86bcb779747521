/*
 * Opens the project-experience edit screen, passing the project form's extra columns, the job id
 * and the project form itself, and waits for a result with request code 1. Unlike the education
 * and reward handlers it checks no precondition, though applyFormResult.data must already be
 * loaded.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ProjectEditClickListener implements View.OnClickListener {
    final Apply4NetActivity activity;

    ProjectEditClickListener(Apply4NetActivity apply4netactivity) {
        activity = apply4netactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(activity, AppLy4NetProjectEditActivity.class);
        intent.putExtra("columns", (Serializable) activity.applyFormResult.data.xyProjectExpForms.extendColumnModels);
        intent.putExtra("jobId", activity.jobId);
        intent.putExtra("projectForm", activity.applyFormResult.data.xyProjectExpForms);
        activity.openActivityForResult(intent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
