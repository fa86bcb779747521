/*
 * Opens the work edit screen for one practice entry when its row is tapped. It passes the entry,
 * its columns, and the list screen's work and jobId. The editor's result comes back to the list
 * screen under request code 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class PracticeEditClickListener implements View.OnClickListener {

    final AppLy4NetWorkActivity activity;
    final FindApplyInfoResult.XyPractice practice;

    PracticeEditClickListener(AppLy4NetWorkActivity activity, FindApplyInfoResult.XyPractice practice) {
        this.activity = activity;
        this.practice = practice;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, AppLy4NetWorkEditActivity.class);
        // The entry's own columns travel as a separate extra next to the whole practice object.
        intent.putExtra("columns", (Serializable) this.practice.columns);
        intent.putExtra("practice", this.practice);
        intent.putExtra("work", this.activity.work);
        // work and jobId are read from the screen at click time, so later changes to them reach
        // the editor.
        intent.putExtra("jobId", this.activity.jobId);
        this.activity.openActivityForResult(intent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
