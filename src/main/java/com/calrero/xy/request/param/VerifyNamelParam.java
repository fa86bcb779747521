/*
 * Carries a name and an ID-card number. Both start as empty strings rather than null, and no
 * constructor sets them.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class VerifyNamelParam extends BaseBean {

	/** 姓名 */
	@FieldMarker
	public String name = "";

	/** 身份证号码 */
	@FieldMarker
	public String sn = "";

}
