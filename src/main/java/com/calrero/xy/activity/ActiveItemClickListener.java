/*
 * Opens the edit screen for one school activity when its row is clicked. It passes the parent
 * screen's education forms, activity forms, job id and origin along with the chosen item, and
 * starts the screen with request code 1 so the parent gets the result when editing ends.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ActiveItemClickListener implements View.OnClickListener {
    final AppLy4NetActiveActivity activity;
    final FindApplyInfoResult.XySchoolActivity active;

    ActiveItemClickListener(AppLy4NetActiveActivity activity, FindApplyInfoResult.XySchoolActivity active) {
        this.activity = activity;
        this.active = active;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent it = new Intent(activity, AppLy4NetActiveEditActivity.class);
        it.putExtra("xyEduForms", (Serializable) activity.xyEduForms);
        it.putExtra("active", active);
        it.putExtra("jobId", activity.jobId);
        it.putExtra("activityForms", activity.activityForms);
        it.putExtra("fromType", activity.fromType);
        // Outside the "myresume" flow, the column definitions come from the first school activity,
        // so schoolActivities must not be empty here or get(0) throws.
        if (!"myresume".equals(activity.fromType)) {
            it.putExtra("columns", (Serializable) activity.schoolActivities.get(0).columns);
        }
        activity.openActivityForResult(it, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
