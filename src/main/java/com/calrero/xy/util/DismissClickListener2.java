/*
 * Click listener bound to a dialog and its builder. A click dismisses the dialog between the trace
 * engine's enter and exit calls and calls no builder listener.
 */
package com.calrero.xy.util;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissClickListener2 implements View.OnClickListener {
    final CommonDialog.CommonDialogBuilder builder;

    final CommonDialog dialog;

    DismissClickListener2(CommonDialog.CommonDialogBuilder builder, CommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
