/*
 * Click handler on AppLy4NetOtherActivity that opens ChooseOneCodeValFromTreeActivity for a
 * tree-shaped form column. It passes fromType 7, the column's name and code, and its options from
 * FindApplyInfoResult.list2TreeList.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class TreeCodeValClickListener implements View.OnClickListener {

    final AppLy4NetOtherActivity activity;
    final FindApplyInfoResult.XyColumnForm form;

    TreeCodeValClickListener(AppLy4NetOtherActivity otherActivity, FindApplyInfoResult.XyColumnForm columnForm) {
        activity = otherActivity;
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
        // Request code 3 keeps this result apart from codes 1 and 2 of the single and multi
        // pickers; unlike those, no current value is passed.
        activity.openActivityForResult(treeIntent, 3);
        NBSEventTraceEngine.onClickEventExit();
    }
}
