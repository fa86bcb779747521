/*
 * Opens the tree chooser for one form column on the title edit screen. It sends fromType 7, the
 * column's name and code, and its options shaped by list2TreeList. The pick returns under request
 * code 4.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class OpenTreeChooserClickListener implements View.OnClickListener {
    final AppLy4NetTitleEditActivity activity;
    final FindApplyInfoResult.XyColumnForm column;

    OpenTreeChooserClickListener(AppLy4NetTitleEditActivity activity, FindApplyInfoResult.XyColumnForm column) {
        this.activity = activity;
        this.column = column;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, ChooseOneCodeValFromTreeActivity.class);
        intent.putExtra("fromType", 7);
        intent.putExtra("title", this.column.name);
        intent.putExtra("from_code", this.column.code);
        // Unlike the list choosers, no current value is sent, so the chooser gets only the column
        // and its option tree.
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.list2TreeList(this.column.datas));
        // Request code 4 separates this result from the single (1) and multi (2) chooser results
        // on the same screen.
        this.activity.openActivityForResult(intent, 4);
        NBSEventTraceEngine.onClickEventExit();
    }
}
