/*
 * Click listener bound to a dialog and its builder. A click calls the builder's centerListener
 * with BUTTON_NEUTRAL, then dismisses the dialog, all between the trace engine's enter and exit
 * calls.
 */
package com.calrero.xy.util;

import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConfirmClickListener implements View.OnClickListener {
    ConfirmClickListener(CommonDialog.CommonDialogBuilder builder, CommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // centerListener must be set; if it is null, this throws before dismiss runs.
        builder.centerListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

    final CommonDialog.CommonDialogBuilder builder;

    final CommonDialog dialog;
}
