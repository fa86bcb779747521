/*
 * Opens the family edit screen for one tapped family row. It passes that record, its columns and
 * the list activity's xyFamily and jobId, then waits for the result under request code 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class FamilyItemClickListener implements View.OnClickListener {

    final FindApplyInfoResult.XyFamily family;

    final AppLy4NetFamilyActivity activity;

    FamilyItemClickListener(AppLy4NetFamilyActivity activity, FindApplyInfoResult.XyFamily family) {
        this.activity = activity;
        this.family = family;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        Intent goIntent = new Intent(activity, AppLy4NetFamilyEditActivity.class);
        goIntent.putExtra("columns", (Serializable) family.columns);
        // The record goes under the key "famaly", spelled exactly so, and the edit screen must
        // read that same key to find it.
        goIntent.putExtra("famaly", family);
        goIntent.putExtra("xyFamily", activity.xyFamily);
        goIntent.putExtra("jobId", activity.jobId);
        activity.openActivityForResult(goIntent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
