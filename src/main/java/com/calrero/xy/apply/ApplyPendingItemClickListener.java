/*
 * Opens the job detail screen for a tapped pending row. The row's ApplyDto is reduced to a
 * SearchJobResultData holding just the job and company ids. It is wrapped in a single-item list
 * and sent with position 0, so the detail screen shows only that job.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.activity.JobDetailFragmentActivity;
import com.calrero.xy.request.result.ApplyJobResult;
import com.calrero.xy.request.result.SearchJobResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/* package */class ApplyPendingItemClickListener implements AdapterView.OnItemClickListener {

    final ApplyPendingFragment fragment;

    ApplyPendingItemClickListener(ApplyPendingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Object obj = parent.getAdapter().getItem(position);
        // Null items or items of another type are skipped and open nothing.
        if (obj != null && obj instanceof ApplyJobResult.ApplyDto) {
            ApplyJobResult.ApplyDto dto = (ApplyJobResult.ApplyDto) obj;
            Activity a = fragment.getActivity2(fragment.view);
            if (a != null) {
                SearchJobResult.SearchJobResultData data = new SearchJobResult.SearchJobResultData();
                // The long ids are cast to int to fit the search result model.
                data.jobId = (int) dto.jobId;
                data.ecompId = (int) dto.ecompId;
                ArrayList<SearchJobResult.SearchJobResultData> list = new ArrayList<SearchJobResult.SearchJobResultData>();
                list.add(data);
                Intent intent = new Intent(a, JobDetailFragmentActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("jobs", list);
                fragment.startPage(a, intent);
            }
        }
        // Always reached, closing the trace opened at entry, because no branch returns early.
        NBSEventTraceEngine.onItemClickExit();
    }
}
