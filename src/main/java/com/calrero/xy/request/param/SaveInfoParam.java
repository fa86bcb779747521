/*
 * Carries a user's profile as six public strings tagged with FieldMarker on a BaseBean: name, sex,
 * birth date, region code, phone and email. The only constructor takes all six in that order.
 * There is no no-argument form, so a caller must supply each value, even if it is null.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SaveInfoParam extends BaseBean {

	public SaveInfoParam(String user_name, String user_sex,
						 String user_birth_date, String user_dq, String user_tel,
						 String user_email) {
		this.user_name = user_name;
		this.user_sex = user_sex;
		this.user_birth_date = user_birth_date;
		this.user_dq = user_dq;
		this.user_tel = user_tel;
		this.user_email = user_email;
	}

	/** 姓名 */
	@FieldMarker
	public String user_name;

	/**
	 * 性别
	 */
	@FieldMarker
	public String user_sex;

	/**
	 * 出生日期
	 */
	@FieldMarker
	public String user_birth_date;

	/**
	 * 所在地省、地、县编码
	 */
	@FieldMarker
	public String user_dq;

	/**
	 * 联系电话
	 */
	@FieldMarker
	public String user_tel;

	/**
	 * 电子邮箱
	 */
	@FieldMarker
	public String user_email;
}
