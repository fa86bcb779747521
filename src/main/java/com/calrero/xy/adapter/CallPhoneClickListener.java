/*
 * On tap, asks AppUtil to show a call dialog using the owning WorkingAdapter's activity. It passes
 * a prompt string followed by a newline, and a second telephone string resource, between the trace
 * engine's enter and exit calls.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CallPhoneClickListener implements View.OnClickListener {
  final WorkingAdapter owner;

  CallPhoneClickListener(WorkingAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    AppUtil.showCallDialog(owner.activity, owner.activity.getString(R.string.make_sure_to_call) + "\n", owner.activity.getString(R.string.common_appeal_telephone));
    NBSEventTraceEngine.onClickEventExit();
  }
}
