/*
 * Handles a tap on the cancel control of one application row. It holds the owning PreEmployAdapter
 * and that row's ApplyDto, and on click hands the dto to owner.confirmCancel, between the trace
 * engine's enter and exit calls.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**申请取消点击事件
 */
class ApplyCancelClickListener implements View.OnClickListener {

    final PreEmployAdapter owner;
    final ApplyDto dto;
    ApplyCancelClickListener(PreEmployAdapter owner,ApplyDto dto) {
        this.owner=owner;
        this.dto=dto;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.confirmCancel(dto);
        NBSEventTraceEngine.onClickEventExit();
    }

}
