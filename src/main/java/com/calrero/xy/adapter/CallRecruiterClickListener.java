/*
 * Opens a call prompt for the recruiter of one application row. The listener captures the
 * PreEmployAdapter, whose activity hosts the dialog, and the ApplyDto, whose jobTelephone is the
 * number passed to the dialog.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.calrero.xy.util.AppUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**招聘者拨打电话点击事件
 */
class CallRecruiterClickListener implements View.OnClickListener {

    final PreEmployAdapter owner;
    final ApplyDto dto;
    CallRecruiterClickListener(PreEmployAdapter owner,ApplyDto dto) {
        this.owner=owner;
        this.dto=dto;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The message is the make_sure_to_call resource with a newline appended. owner.activity is
        // used both for the string lookup and as the dialog's host, so it must still be set when
        // the click happens.
        AppUtil.showCallDialog(owner.activity, owner.activity.getString(R.string.make_sure_to_call) + "\n", dto.jobTelephone);
        NBSEventTraceEngine.onClickEventExit();
    }
}
