/*
 * Row click handler on AppLy4NetProjectActivity that opens AppLy4NetProjectEditActivity for one
 * project experience. It passes the experience, its columns, and the activity's jobId, fromType
 * and projectForm.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ProjectItemClickListener implements View.OnClickListener {

    final AppLy4NetProjectActivity activity;
    final FindApplyInfoResult.XyProjectExp exp;

    ProjectItemClickListener(AppLy4NetProjectActivity projectActivity, FindApplyInfoResult.XyProjectExp projectExp) {
        activity = projectActivity;
        exp = projectExp;
    }

    @Override
    public void onClick(View clicked) {
        NBSEventTraceEngine.onClickEventEnter(clicked, this);
        Intent intent = new Intent(activity, AppLy4NetProjectEditActivity.class);
        // Columns are sent only when both the experience and its column list are non-null, so the
        // editor may get no "columns" extra.
        if (exp != null && exp.columns != null) {
            intent.putExtra("columns", (Serializable) exp.columns);
        }

        intent.putExtra("project", exp);
        intent.putExtra("jobId", activity.jobId);
        intent.putExtra("fromType", activity.fromType);
        intent.putExtra("projectForm", activity.projectForm);
        // The editor is started for a result with request code 1; the edit callbacks set RESULT_OK
        // on success.
        activity.openActivityForResult(intent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
