/*
 * Opens a record's job page in the web view activity that allows going back, passing the record's
 * xyjob_url as the "url" extra. The trace event is logged before the page opens.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.ApplyRecordsResult;
import com.calrero.xy.tlog.TLogManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RecordsWebClickListener implements View.OnClickListener {

    final RecordsActivity activity;
    /**
     * The record is fixed when the listener is created, so each row's listener opens that row's
     * own job link.
     */
    final ApplyRecordsResult.Record record;

    RecordsWebClickListener(RecordsActivity param, ApplyRecordsResult.Record record2) {
        activity = param;
        record = record2;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        TLogManager.logTraceRequest(activity, "c", "C000001053");
        Intent intent = new Intent(activity, CommonWebCanBackViewActivity.class);
        intent.putExtra("url", record.xyjob_url);
        activity.openActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
