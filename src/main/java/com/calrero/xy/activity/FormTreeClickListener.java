/*
 * Opens the tree picker ChooseOneCodeValFromTreeActivity for a form column on
 * AppLy4NetDetailActivity. It sends fromType 7, the column's name and code, and its data reshaped
 * by FindApplyInfoResult.list2TreeList. The pick returns under request code 3.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class FormTreeClickListener implements View.OnClickListener {
    final AppLy4NetDetailActivity activity;
    final FindApplyInfoResult.XyColumnForm form;

    FormTreeClickListener(AppLy4NetDetailActivity appLy4NetDetailActivity, FindApplyInfoResult.XyColumnForm xyColumnForm) {
        this.activity = appLy4NetDetailActivity;
        this.form = xyColumnForm;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Intent intent = new Intent(this.activity, ChooseOneCodeValFromTreeActivity.class);
        intent.putExtra("fromType", 7);
        intent.putExtra("title", this.form.name);
        intent.putExtra("from_code", this.form.code);
        // The tree list is passed as a Serializable extra, so its runtime type must support
        // serialization.
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(this.form.datas));
        this.activity.openActivityForResult(intent, 3);
        NBSEventTraceEngine.onClickEventExit();
    }
}
