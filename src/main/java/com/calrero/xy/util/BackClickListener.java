/*
 * Click handler that finishes the given activity and then plays the back transition for it, inside
 * the tracing engine's enter and exit hooks.
 */
package com.calrero.xy.util;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		ActivityTransitionUtils.transitionBack(activity);
		NBSEventTraceEngine.onClickEventExit();
	}
}
