package com.calrero.xy.model;

/**
 * Posted after applying for a job: the list row at position shows the job's new apply count.
 */
public class ApplyCountEvent {

	public int position;
	public long jobId;
	public int applyNum;

	public ApplyCountEvent(int position, long jobId, int applyNum) {
		this.position = position;
		this.jobId = jobId;
		this.applyNum = applyNum;
	}
}
