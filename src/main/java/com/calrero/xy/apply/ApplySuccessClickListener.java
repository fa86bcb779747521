/*
 * Confirm-button listener for the salary success dialog; it reaches the fragment through the
 * callback's owner field.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

import com.calrero.swift.event.EventBus;
import com.calrero.xy.model.TimeValue;

class ApplySuccessClickListener implements DialogInterface.OnClickListener {
	final ApplySalaryCallback owner;

	ApplySuccessClickListener(ApplySalaryCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The TimeValue event carrying the fragment's jobId is posted before closePage, and only
		// when the fragment runs as a subpage.
		if (owner.owner.isSubpage) {
			EventBus.getDefault().post(new TimeValue(owner.owner.jobId));
		}
		owner.owner.closePage();
	}
}
