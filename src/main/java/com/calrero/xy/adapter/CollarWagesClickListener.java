/*
 * Forwards a tap to the owning WorkingAdapter's startCollarWagesActivity, passing its activity and
 * this row's application entry, between the trace engine's enter and exit calls.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollarWagesClickListener implements View.OnClickListener {
  final WorkingAdapter owner;
  final ApplyDto dto;

  CollarWagesClickListener(WorkingAdapter owner, ApplyDto dto) {
    this.owner = owner;
    this.dto = dto;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    owner.startCollarWagesActivity(owner.activity, dto);
    NBSEventTraceEngine.onClickEventExit();
  }
}
