/*
 * Shows the recruiter call prompt for a WorkingAdapter row. On click it opens AppUtil's call
 * dialog on the adapter's activity with the dto's jobTelephone, between the trace engine's enter
 * and exit calls.
 */
package com.calrero.xy.adapter;

import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.calrero.xy.util.AppUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**招聘者拨打电话点击事件
 */
class WorkingCallRecruiterClickListener implements View.OnClickListener {

    final WorkingAdapter owner;
    final ApplyDto dto;

    WorkingCallRecruiterClickListener(WorkingAdapter owner,ApplyDto dto) {
        this.owner=owner;
        this.dto=dto;
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // owner.activity is read at click time, so this only works while WorkingAdapter.release
        // has not yet cleared it.
        AppUtil.showCallDialog(owner.activity, owner.activity.getString(R.string.make_sure_to_call) + "\n", dto.jobTelephone);
        NBSEventTraceEngine.onClickEventExit();
    }

}
