/*
 * Opens the language edit screen for one tapped language row. It passes the record, its columns
 * and the activity's jobId, then waits for a result under request code 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class LanguageItemClickListener implements View.OnClickListener {

    final FindApplyInfoResult.XyLanguageAbility ability;

    final AppLy4NetLanguageActivity activity;

    LanguageItemClickListener(AppLy4NetLanguageActivity activity, FindApplyInfoResult.XyLanguageAbility ability) {
        this.activity = activity;
        this.ability = ability;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        Intent goIntent = new Intent(activity, AppLy4NetLanguageEditActivity.class);
        goIntent.putExtra("language", ability);
        // columns is cast to Serializable so it can travel as an Intent extra next to the record
        // itself.
        goIntent.putExtra("columns", (Serializable) ability.columns);
        goIntent.putExtra("jobId", activity.jobId);
        activity.openActivityForResult(goIntent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }

}
