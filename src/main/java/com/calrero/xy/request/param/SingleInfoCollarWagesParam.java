/*
 * Pairs a user id and a job id as longs tagged with FieldMarker on a BaseBean.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SingleInfoCollarWagesParam extends BaseBean {

	/**
	 * Leaves both ids at 0 for callers that assign the fields afterwards.
	 */
	public SingleInfoCollarWagesParam(){

	}
	public SingleInfoCollarWagesParam(long userId, long jobId) {
		this.userId = userId;
		this.jobId = jobId;
	}

	@FieldMarker
	public long userId;
	@FieldMarker
	public long jobId;
}
