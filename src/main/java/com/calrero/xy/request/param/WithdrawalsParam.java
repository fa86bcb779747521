/*
 * Carries only a verification code string, which stays null until a caller assigns verifyCode.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class WithdrawalsParam extends BaseBean {

	@FieldMarker
	public String verifyCode;
}
