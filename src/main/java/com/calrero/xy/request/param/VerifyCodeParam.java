/*
 * Carries a mobile number and an SMS kind as strings tagged with FieldMarker. Both default to
 * empty strings.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class VerifyCodeParam extends BaseBean {


	public VerifyCodeParam(){

	}

	/**
	 * Overwrites the empty-string defaults, so passing null here leaves a field null. The
	 * no-argument form keeps both fields empty.
	 */
	public VerifyCodeParam(String mobile, String kind ) {
		this.mobile = mobile;
		this.kind = kind;
	}

	/** 手机号 */
	@FieldMarker
	public String mobile = "";

	/** 发短信类型 */
	@FieldMarker
	public String kind = "";

}
