/*
 * Click handler on AppLy4NetOtherActivity that opens ChooseOneNameValActivity for a single-choice
 * form column. It sends the column's code and name, its options from
 * FindApplyInfoResult.name2Code, and the view's current text as the value already chosen.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class SingleNameValClickListener implements View.OnClickListener {

    final AppLy4NetOtherActivity activity;
    final FindApplyInfoResult.XyColumnForm form;
    final TextView view;

    SingleNameValClickListener(AppLy4NetOtherActivity otherActivity, FindApplyInfoResult.XyColumnForm columnForm, TextView valueView) {
        activity = otherActivity;
        form = columnForm;
        view = valueView;
    }

    @Override
    public void onClick(View clicked) {
        NBSEventTraceEngine.onClickEventEnter(clicked, this);
        Intent intent = new Intent(activity, ChooseOneNameValActivity.class);
        intent.putExtra("from", -1);
        intent.putExtra("from_code", form.code);
        intent.putExtra("title", form.name);
        intent.putExtra("checks_val", view.getText().toString());
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
        // Request code 1 keeps this result apart from codes 2 and 3, which
        // MultiNameValClickListener and TreeCodeValClickListener use on the same activity.
        activity.openActivityForResult(intent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
