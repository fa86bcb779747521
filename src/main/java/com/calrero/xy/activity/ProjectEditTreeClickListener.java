/*
 * Click handler on AppLy4NetProjectEditActivity that opens ChooseOneCodeValFromTreeActivity for a
 * tree-shaped form column. It passes fromType 7, the column's name and code, and its options
 * converted by FindApplyInfoResult.list2TreeList.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ProjectEditTreeClickListener implements View.OnClickListener {

    final AppLy4NetProjectEditActivity activity;
    final FindApplyInfoResult.XyColumnForm form;

    ProjectEditTreeClickListener(AppLy4NetProjectEditActivity editActivity, FindApplyInfoResult.XyColumnForm columnForm) {
        activity = editActivity;
        form = columnForm;
    }

    @Override
    public void onClick(View clicked) {
        NBSEventTraceEngine.onClickEventEnter(clicked, this);
        Intent treeIntent = new Intent(activity, ChooseOneCodeValFromTreeActivity.class);
        treeIntent.putExtra("fromType", 7);
        treeIntent.putExtra("title", form.name);
        treeIntent.putExtra("from_code", form.code);
        treeIntent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(form.datas));
        // Request code 3 keeps this result apart from code 2, which ProjectEditMultiClickListener
        // uses; unlike that picker, no current value is sent.
        activity.openActivityForResult(treeIntent, 3);
        NBSEventTraceEngine.onClickEventExit();
    }
}
