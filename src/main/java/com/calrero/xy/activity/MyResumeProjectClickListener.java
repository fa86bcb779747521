/*
 * Opens the project editor from the resume screen with request code 1 and a "fromType" of
 * "myresume". Unlike the activity, reward and title handlers, it needs no education entries and
 * always opens.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyResumeProjectClickListener implements View.OnClickListener {

    final MyResumeActivity activity;

    MyResumeProjectClickListener(MyResumeActivity myResumeActivity) {
        activity = myResumeActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(activity, AppLy4NetProjectEditActivity.class);
        intent.putExtra("fromType", "myresume");
        activity.openActivityForResult(intent, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
