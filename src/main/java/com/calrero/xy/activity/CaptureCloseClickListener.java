/*
 * Closes the capture activity when the bound view is clicked, with the finish call wrapped in
 * NBSEventTraceEngine enter and exit calls.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CaptureCloseClickListener implements android.view.View.OnClickListener {
    final CaptureActivity activity;

    CaptureCloseClickListener(CaptureActivity captureactivity) {
        activity = captureactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
