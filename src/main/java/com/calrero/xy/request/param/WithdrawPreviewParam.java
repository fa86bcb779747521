/*
 * Holds a withdrawal amount, account and info as strings on a BaseBean. All three stay null until
 * a caller assigns them, because no constructor sets them.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class WithdrawPreviewParam extends BaseBean {

	@FieldMarker
	public String amount;
	
	//提现帐户
	@FieldMarker
	public String withdrawAccount;
	
	//提现信息
	@FieldMarker
	public String withdrawInfo;
}
