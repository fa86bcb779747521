/*
 * Opens the single-choice picker for one form column of the skill edit screen. It passes the
 * column's name and code, the text now on screen and the option list converted by name2Code, then
 * waits under request code 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class SkillEditOneChoiceClickListener implements View.OnClickListener {

    final TextView valueView;
    final FindApplyInfoResult.XyColumnForm columnForm;

    final AppLy4NetExcellectSkillEditActivity activity;

    SkillEditOneChoiceClickListener(AppLy4NetExcellectSkillEditActivity activity,
                                    FindApplyInfoResult.XyColumnForm columnForm, TextView valueView) {
        this.activity = activity;
        this.columnForm = columnForm;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent goIntent = new Intent(activity, ChooseOneNameValActivity.class);
        goIntent.putExtra("from", -1);
        goIntent.putExtra("title", columnForm.name);
        goIntent.putExtra("from_code", columnForm.code);
        // checks_val carries the text shown in valueView at click time, so a value picked earlier
        // is sent back to the picker.
        goIntent.putExtra("checks_val", valueView.getText().toString());
        goIntent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(columnForm.datas));
        // Request code 1 differs from the 2 and 3 used by this screen's multi-choice and tree
        // listeners, so each picker's answer keeps its own code.
        activity.openActivityForResult(goIntent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }

}
