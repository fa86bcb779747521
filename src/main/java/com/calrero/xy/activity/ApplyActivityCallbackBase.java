/*
 * A BaseBean that only adds a final reference to the Apply4NetActivity passed at construction.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;

class ApplyActivityCallbackBase extends BaseBean{

	final Apply4NetActivity activity;

	ApplyActivityCallbackBase(Apply4NetActivity activity){
		super();
		this.activity = activity;
	}
}
