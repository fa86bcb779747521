/*
 * Opens the tree picker for one form column of the skill edit screen. It turns the column's flat
 * option list into a tree with list2TreeList and waits for the choice under request code 3.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class SkillEditTreeClickListener implements View.OnClickListener {

    final FindApplyInfoResult.XyColumnForm columnForm;

    final AppLy4NetExcellectSkillEditActivity activity;

    SkillEditTreeClickListener(AppLy4NetExcellectSkillEditActivity activity,
                               FindApplyInfoResult.XyColumnForm columnForm) {
        this.activity = activity;
        this.columnForm = columnForm;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent goIntent = new Intent(activity, ChooseOneCodeValFromTreeActivity.class);
        // fromType 7 is passed unchanged to the tree picker. Unlike the single- and multi-choice
        // listeners, no checks_val extra carries the value now on screen.
        goIntent.putExtra("fromType", 7);
        goIntent.putExtra("title", columnForm.name);
        goIntent.putExtra("from_code", columnForm.code);
        goIntent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(columnForm.datas));
        activity.openActivityForResult(goIntent, 3);
        NBSEventTraceEngine.onClickEventExit();
    }
}
