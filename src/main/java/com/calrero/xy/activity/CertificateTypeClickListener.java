/*
 * Opens the tree picker ChooseOneCodeValFromTreeActivity for the skill-certificate field. It
 * passes the earlier code value, the name currently shown in the row, the activity's jobId and
 * fromType 2, and the pick returns to the activity under request code 2.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CertificateTypeClickListener implements View.OnClickListener {
    final AppLy4NetCerificateActivity activity;
    final String oldValue;
    final TextView nameView;

    CertificateTypeClickListener(AppLy4NetCerificateActivity appLy4NetCerificateActivity, String str, TextView textView) {
        this.activity = appLy4NetCerificateActivity;
        // Fixed when the listener is built, while the shown name is read again at each click.
        this.oldValue = str;
        this.nameView = textView;
    }

    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls bracket the whole click body.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Intent intent = new Intent(this.activity, ChooseOneCodeValFromTreeActivity.class);
        intent.putExtra("oldval", this.oldValue);
        intent.putExtra("oldname", this.nameView.getText().toString());
        intent.putExtra("title", "技能证书");
        intent.putExtra("fromType", 2);
        intent.putExtra("jobId", this.activity.jobId);
        this.activity.openActivityForResult(intent, 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
