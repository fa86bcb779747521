/*
 * Opens the cancel confirmation for one WorkingAdapter row. The click passes the captured dto to
 * owner.showCancelDialog, which does nothing if the adapter's activity is gone or finishing.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**工作取消点击事件
 */
class WorkingCancelClickListener implements View.OnClickListener {
    final ApplyDto dto;
    final WorkingAdapter owner;
    WorkingCancelClickListener(WorkingAdapter owner,ApplyDto dto){
        this.owner=owner;
        this.dto=dto;
    }

    @Override
    public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            owner.showCancelDialog(dto);
            NBSEventTraceEngine.onClickEventExit();
    }
}
