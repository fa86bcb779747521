package com.calrero.xy.model;

/**
 * Posted when an online application for the job has been submitted.
 */
public class ApplySuccessEvent {

	public long jobId;

	public ApplySuccessEvent(long jobId) {
		this.jobId = jobId;
	}
}
