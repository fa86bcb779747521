/*
 * Opens the multi-choice picker for one form column of the apply-edit screen and waits for its
 * answer under request code 2. It passes the column's code and name, the label's current text and
 * the column's options converted by name2Code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ChooseMoreClickListener2 implements View.OnClickListener {
    
    final AppLy4NetActiveEditActivity activity;
    
    final FindApplyInfoResult.XyColumnForm form;
    
    final TextView view;
    
    ChooseMoreClickListener2(AppLy4NetActiveEditActivity activity, FindApplyInfoResult.XyColumnForm form, TextView view) {
        this.activity = activity;
        this.form = form;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity, ChooseMoreNameValActivity.class);
        intent.putExtra("from", -1);
        intent.putExtra("from_code", form.code);
        intent.putExtra("title", form.name);
        // The label's text is read at click time, not when the listener was built, so it reflects
        // the latest choice shown.
        intent.putExtra("checks_val", view.getText().toString());
        // The cast picks the Serializable overload of putExtra; a returned object that is not
        // serializable would throw ClassCastException here.
        intent.putExtra("datas", (Serializable)FindApplyInfoResult.name2Code(form.datas));
        // Request code 2 is the value the activity's result handling must match to get the picked
        // values.
        activity.openActivityForResult(intent, 2);
        NBSEventTraceEngine.onClickEventExit();
    }
    
}
