/*
 * Handles a tap on one saved job by logging a trace event and then opening the back-navigable web
 * view on the job's xyjob_url. The job is fixed when the listener is built, so each row needs its
 * own instance.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.CollectionJobResult;
import com.calrero.xy.tlog.TLogManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectionJobClickListener implements View.OnClickListener {
    
    final CollectionsActivity activity;
    
    final CollectionJobResult.JobCollection collection;
    
    CollectionJobClickListener(CollectionsActivity activity, CollectionJobResult.JobCollection collection) {
        this.activity = activity;
        this.collection = collection;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        TLogManager.logTraceRequest(activity, "c", "C000001054");
        Intent intent = new Intent(activity, CommonWebCanBackViewActivity.class);
        // A null xyjob_url is passed on unchanged as the url extra.
        intent.putExtra("url", collection.xyjob_url);
        activity.openActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
    
}
