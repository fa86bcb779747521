/*
 * Click handler on AppLy4NetOtherActivity that opens ChooseMoreNameValActivity for a multi-choice
 * form column. It sends the column's code and name, its options converted by
 * FindApplyInfoResult.name2Code, and the view's current text as the values already checked.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class MultiNameValClickListener implements View.OnClickListener {

    final AppLy4NetOtherActivity activity;
    final FindApplyInfoResult.XyColumnForm form;
    final TextView view;

    MultiNameValClickListener(AppLy4NetOtherActivity otherActivity, FindApplyInfoResult.XyColumnForm columnForm, TextView valueView) {
        activity = otherActivity;
        form = columnForm;
        view = valueView;
    }

    @Override
    public void onClick(View clicked) {
        // The trace enter and exit calls wrap the whole handler and must stay paired.
        NBSEventTraceEngine.onClickEventEnter(clicked, this);
        Intent _multi_namval = new Intent(activity, ChooseMoreNameValActivity.class);
        _multi_namval.putExtra("from", -1);
        _multi_namval.putExtra("from_code", form.code);
        _multi_namval.putExtra("title", form.name);
        _multi_namval.putExtra("checks_val", view.getText().toString());
        _multi_namval.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(form.datas));
        // Request code 2 keeps this result apart from codes 1 and 3, which
        // SingleNameValClickListener and TreeCodeValClickListener use on the same activity.
        activity.openActivityForResult(_multi_namval, 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
