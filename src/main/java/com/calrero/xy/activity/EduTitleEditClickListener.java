/*
 * Opens the title-edit screen from the apply form, but only once education entries exist;
 * otherwise it shows a fixed toast and stays on the current screen.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.swift.net.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class EduTitleEditClickListener implements View.OnClickListener {
    final Apply4NetActivity activity;

    EduTitleEditClickListener(Apply4NetActivity apply4netactivity) {
        activity = apply4netactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Null or empty education groups block navigation; the check reads applyFormResult.data,
        // so that form result must already be loaded.
        if (activity.applyFormResult.data.xyEduForms.groupDatas == null || activity.applyFormResult.data.xyEduForms.groupDatas.isEmpty()) {
            ToastUtils.showToast(activity, "\u8bf7\u5148\u5b8c\u5584\u6559\u80b2\u4fe1\u606f");
            NBSEventTraceEngine.onClickEventExit();
        } else {
            // Passes the duty form's extra columns, the education groups, the job id and the duty
            // form itself; the lists are cast to Serializable to select that putExtra overload.
            Intent intent = new Intent(activity, AppLy4NetTitleEditActivity.class);
            intent.putExtra("columns", (Serializable) activity.applyFormResult.data.xySchoolDutyForms.extendColumnModels);
            intent.putExtra("xyEduForms", (Serializable) activity.applyFormResult.data.xyEduForms.groupDatas);
            intent.putExtra("jobId", activity.jobId);
            intent.putExtra("dutyForm", activity.applyFormResult.data.xySchoolDutyForms);
            // Request code 1 routes the edited result back to the activity's result handling.
            activity.openActivityForResult(intent, 1);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
