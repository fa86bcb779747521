/*
 * Click handler that hides the first view and shows the second, inside NBSEventTraceEngine enter
 * and exit calls. Clicking again leaves the views as they are, so the change is one-way.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViewToggleClickListener implements View.OnClickListener {
    final ResumeSkillActivity activity;
    final View firstView;
    final View secondView;

    ViewToggleClickListener(ResumeSkillActivity activity, View firstView, View secondView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        firstView.setVisibility( View.GONE);
        secondView.setVisibility(View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
