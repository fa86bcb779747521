/*
 * Click handler that asks the language edit activity to show its picker for the TextView captured
 * at construction.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LanguageEditPickerClickListener implements View.OnClickListener {

    final TextView view;
    final AppLy4NetLanguageEditActivity activity;

    LanguageEditPickerClickListener(AppLy4NetLanguageEditActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The captured view is passed, not the clicked v, so the picker fills the field chosen at
        // construction even if another view was tapped.
        activity.showPicker(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
