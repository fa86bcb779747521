/*
 * Opens ChooseOneNameValActivity so the user can pick one value for a form column on the edit
 * screen. The picker gets the column name as its title, the column code, the text currently shown
 * as the existing choice and the column data converted by FindApplyInfoResult.name2Code. The
 * answer comes back under request code 1.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class FormItemClickListener implements View.OnClickListener {
    final AppLy4NetActiveEditActivity activity;
    final FindApplyInfoResult.XyColumnForm form;
    final TextView view;

    FormItemClickListener(AppLy4NetActiveEditActivity appLy4NetActiveEditActivity, FindApplyInfoResult.XyColumnForm xyColumnForm, TextView textView) {
        this.activity = appLy4NetActiveEditActivity;
        this.form = xyColumnForm;
        this.view = textView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Intent intent = new Intent(this.activity, ChooseOneNameValActivity.class);
        intent.putExtra("from", -1);
        intent.putExtra("title", this.form.name);
        intent.putExtra("from_code", this.form.code);
        // The current text is read at click time, so the picker always sees the latest choice.
        intent.putExtra("checks_val", this.view.getText().toString());
        // Intent extras need a Serializable value, so the converted list must be serializable at
        // runtime or putExtra will fail.
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(this.form.datas));
        this.activity.openActivityForResult(intent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
