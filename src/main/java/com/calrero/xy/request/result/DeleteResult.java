package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * Answer of the résumé saves and deletes: data is true when the change was made.
 */
public class DeleteResult extends BaseResult {

	private boolean data;

	public boolean isData() {
		return data;
	}
}
