/*
 * Click handler for one row of the applied-companies list. It hides the row's new_image view,
 * opens the records list for that company by its xyCompId, then logs a trace event.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.R;
import com.calrero.xy.request.result.FindApplyEcompsListResult;
import com.calrero.xy.tlog.TLogManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RecordsCompanyClickListener implements View.OnClickListener {

    final RecordsCompanyActivity activity;
    final ViewHolder holder;
    final FindApplyEcompsListResult.JobApplyEcompForm form;

    RecordsCompanyClickListener(RecordsCompanyActivity param, ViewHolder param2, FindApplyEcompsListResult.JobApplyEcompForm jobApplyEcompForm) {
        activity = param;
        holder = param2;
        form = jobApplyEcompForm;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // new_image is hidden at once, before the next screen opens, without reloading the list.
        holder.setVisible(R.id.new_image, false);
        Intent intent = new Intent(activity, RecordsActivity.class);
        intent.putExtra("xyCompId", form.xyCompId);
        activity.openActivity(intent);
        TLogManager.logTraceRequest(activity, "c", "C000001068");
        NBSEventTraceEngine.onClickEventExit();
    }
}
