/*
 * Click handler for the capture screen that delegates to openPhotoChooser on the owning activity,
 * with NBSEventTraceEngine enter and exit calls around the delegation.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Passes the click on to the activity's photo chooser.
 */
class CaptureOptionClickListener implements android.view.View.OnClickListener {
    /**
     * Activity that receives the delegated click; fixed at construction.
     */
    final CaptureActivity activity;

    CaptureOptionClickListener(CaptureActivity captureactivity) {
        activity = captureactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.openPhotoChooser();
        NBSEventTraceEngine.onClickEventExit();
    }
}
