/*
 * Opens the multi-choice screen for one form column when its row is tapped. It passes the column's
 * code and name, the value now shown, and the options converted by name2Code. The pick returns to
 * the title edit screen under request code 2.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class OpenMultiChooserClickListener implements View.OnClickListener {
    final AppLy4NetTitleEditActivity activity;
    final FindApplyInfoResult.XyColumnForm column;
    final TextView valueView;

    OpenMultiChooserClickListener(AppLy4NetTitleEditActivity activity, FindApplyInfoResult.XyColumnForm column, TextView valueView) {
        this.activity = activity;
        this.column = column;
        this.valueView = valueView;
    }

    public void onClick(View view) {
        // The enter and exit trace calls bracket the whole handler; exit stays the last statement.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, ChooseMoreNameValActivity.class);
        intent.putExtra("from", -1);
        intent.putExtra("from_code", this.column.code);
        intent.putExtra("title", this.column.name);
        // The field's text is read at click time, not at construction, so checks_val carries
        // whatever is shown now.
        intent.putExtra("checks_val", this.valueView.getText().toString());
        intent.putExtra("datas", (Serializable) FindApplyInfoResult.name2Code(this.column.datas));
        // Request code 2 keeps this chooser's result apart from the single chooser (1) and the
        // tree chooser (4) on the same screen.
        this.activity.openActivityForResult(intent, 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
