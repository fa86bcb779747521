/*
 * Click handler for MyResumeActivity that opens AppLy4NetCerificateActivity for a result with
 * request code 0, passing the extra fromType set to "myresume".
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calrero.xy.util.LogUtils;

class CertificateClickListener implements View.OnClickListener {

    final MyResumeActivity activity;

    CertificateClickListener(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        // The NBSEventTraceEngine enter and exit calls bracket the click body for tracing; keep
        // them paired around any new code.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        LogUtils.info("MyResumeActivity dealWithXyCertificate 2");
        Intent intent = new Intent(activity, AppLy4NetCerificateActivity.class);
        intent.putExtra("fromType", "myresume");
        activity.openActivityForResult(intent, 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
