/*
 * A BaseBean whose only added state is the final Apply4NetActivity given to its constructor.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ApplyActivityBaseTask extends BaseBean {

	final Apply4NetActivity activity;

	ApplyActivityBaseTask(Apply4NetActivity activity){
		super();
		this.activity = activity;
	}

}
