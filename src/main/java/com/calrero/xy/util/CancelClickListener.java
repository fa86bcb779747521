/*
 * Click listener that holds a dialog builder. Its click handler only reports entry and exit to the
 * trace engine and does nothing else with the view or the builder.
 */
package com.calrero.xy.util;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelClickListener implements View.OnClickListener {
    final CommonDialog.CommonDialogBuilder builder;

    CancelClickListener(CommonDialog.CommonDialogBuilder builder) {
        this.builder = builder;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
