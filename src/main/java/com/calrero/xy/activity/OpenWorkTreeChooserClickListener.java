/*
 * Opens the tree chooser for one form column on the work edit screen. It sends fromType 7, the
 * column's name and code, and its options shaped by list2TreeList. The pick returns under request
 * code 3.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class OpenWorkTreeChooserClickListener implements View.OnClickListener {
    final AppLy4NetWorkEditActivity activity;
    final FindApplyInfoResult.XyColumnForm column;

    OpenWorkTreeChooserClickListener(AppLy4NetWorkEditActivity activity, FindApplyInfoResult.XyColumnForm column) {
        this.activity = activity;
        this.column = column;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, ChooseOneCodeValFromTreeActivity.class);
        intent.putExtra("fromType", 7);
        intent.putExtra("title", this.column.name);
        intent.putExtra("from_code", this.column.code);
        // Options are converted at click time from column.datas, so the chooser sees the column's
        // current list.
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(this.column.datas));
        // Request code 3 is the value this screen's result handling must match for the tree pick.
        this.activity.openActivityForResult(intent, 3);
        NBSEventTraceEngine.onClickEventExit();
    }
}
