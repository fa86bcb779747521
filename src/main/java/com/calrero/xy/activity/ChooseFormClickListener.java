/*
 * Opens the tree picker for one form column of AppLy4NetActiveEditActivity when its view is
 * clicked. The column's name becomes the picker title, its code goes in as "from_code", and its
 * option list is converted to tree form. The picker is started through openActivityForResult with
 * request code 3, so the activity's result handling must match that code.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ChooseFormClickListener implements View.OnClickListener {
    final  AppLy4NetActiveEditActivity activity;
    final  FindApplyInfoResult.XyColumnForm form;

     ChooseFormClickListener( AppLy4NetActiveEditActivity activity,  FindApplyInfoResult.XyColumnForm form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace calls bracket the whole click body, so any new work belongs
        // between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity, ChooseOneCodeValFromTreeActivity.class);
        intent.putExtra("fromType", 7);
        intent.putExtra("title", form.name);
        intent.putExtra("from_code", form.code);
        // The cast picks the Serializable overload of putExtra; it throws ClassCastException if
        // list2TreeList returns a list that does not implement Serializable.
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(form.datas));
        activity.openActivityForResult(intent, 3);
        NBSEventTraceEngine.onClickEventExit();
    }
}
