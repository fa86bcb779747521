/*
 * Handles taps on the applied-jobs list. It turns the tapped application entry into a one-element
 * list of search-result records that carry only its job and company ids, then starts the job
 * detail activity at position 0 of that list.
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

class ApplyJobItemClickListener implements AdapterView.OnItemClickListener {

    final ApplyJobPresenter owner;

    ApplyJobItemClickListener(ApplyJobPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The position counts the spacer header the presenter adds to the list, and reading
        // through the parent's adapter maps it correctly. The header row has no ApplyDto item, so
        // the check below skips it.
        Object model = parent.getAdapter().getItem(position);
        if (null != model && model instanceof ApplyJobResult.ApplyDto) {
            Activity m = owner.getActivity(owner.view);
            if (m != null) {
                SearchJobResult.SearchJobResultData j = new SearchJobResult.SearchJobResultData();
                // The ids are long in ApplyDto but int in the search record, so the casts keep
                // only the low 32 bits.
                j.jobId = (int) ((ApplyJobResult.ApplyDto) model).jobId;
                j.ecompId = (int) ((ApplyJobResult.ApplyDto) model).ecompId;
                ArrayList<SearchJobResult.SearchJobResultData> jobList = new ArrayList<SearchJobResult.SearchJobResultData>();
                jobList.add(j);
                Intent it = new Intent(m,
                        JobDetailFragmentActivity.class);
                // Position 0 selects the only entry in the list passed as "jobs".
                it.putExtra("position", 0);
                it.putExtra("jobs", jobList);
                owner.startActivity(m, it);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
