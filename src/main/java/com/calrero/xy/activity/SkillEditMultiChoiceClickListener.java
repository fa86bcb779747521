/*
 * Opens the multi-choice picker for one form column of the skill edit screen. It hands over the
 * column's code and name, the text now on screen and the option list converted by name2Code, then
 * waits under request code 2.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class SkillEditMultiChoiceClickListener implements View.OnClickListener {

    final TextView valueView;
    final FindApplyInfoResult.XyColumnForm columnForm;

    final AppLy4NetExcellectSkillEditActivity activity;

    SkillEditMultiChoiceClickListener(AppLy4NetExcellectSkillEditActivity activity,
                                      FindApplyInfoResult.XyColumnForm columnForm, TextView valueView) {
        this.activity = activity;
        this.columnForm = columnForm;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent goIntent = new Intent(activity, ChooseMoreNameValActivity.class);
        goIntent.putExtra("from", -1);
        goIntent.putExtra("from_code", columnForm.code);
        goIntent.putExtra("title", columnForm.name);
        // checks_val carries the text shown in valueView at click time, so the picker receives
        // what the user sees, not a stored model value.
        goIntent.putExtra("checks_val", valueView.getText().toString());
        goIntent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(columnForm.datas));
        // Request code 2 differs from the 1 and 3 used by this screen's single-choice and tree
        // listeners, so the multi-choice answer keeps its own code.
        activity.openActivityForResult(goIntent, 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
