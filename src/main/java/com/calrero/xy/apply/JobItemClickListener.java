/*
 * Opens the job detail screen for a tapped row of the company's job list, passing the whole jobs
 * list and the chosen index.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrero.xy.activity.JobDetailFragmentActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class JobItemClickListener implements AdapterView.OnItemClickListener {
	final CompanyDetailFragment owner;

	JobItemClickListener(CompanyDetailFragment ownerFactory) {
		this.owner = ownerFactory;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Row 0 opens nothing, and row p maps to jobs index p - 1; for example, row 3 opens
		// jobs.get(2).
		if (position > 0) {
			Intent intent = new Intent(this.owner.getActivity2(owner.view),
					JobDetailFragmentActivity.class);
			intent.putExtra("position", position - 1);
			intent.putExtra("jobs", (Serializable) this.owner.jobs);
			this.owner.startPage(this.owner.getActivity2(owner.view), intent);
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
