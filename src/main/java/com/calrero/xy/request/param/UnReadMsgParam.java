/*
 * Carries one user id as a long tagged with FieldMarker on a BaseBean.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class UnReadMsgParam extends BaseBean {

	/**
	 * Leaves userId at 0 for callers that set the field afterwards.
	 */
	public UnReadMsgParam(){

	}
	public UnReadMsgParam(long userid) {
		this.userId = userid;
	}

	@FieldMarker
	public long userId;
}
