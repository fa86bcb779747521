/*
 * Click handler for the capture screen whose only work is calling toggleLight on the stored
 * activity, with an NBSEventTraceEngine enter call before it and an exit call after.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Passes the click on to the activity's light toggle.
 */
class CaptureSecondOptionClickListener implements android.view.View.OnClickListener {
    /**
     * Target of toggleLight; set by the constructor and never reassigned.
     */
    final CaptureActivity activity;

    CaptureSecondOptionClickListener(CaptureActivity captureactivity) {
        activity = captureactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.toggleLight();
        NBSEventTraceEngine.onClickEventExit();
    }
}
