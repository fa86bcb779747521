package com.calrero.swift.httpclient.bean.result;

import java.io.Serializable;

/**
 * 接口返回的公共部分: {"flag":1,"msg":"...","code":"...","data":...}
 * flag 为 1 表示成功, 其他值失败, msg 为提示信息.
 */
public class BaseResult implements Serializable {

	public int flag;

	public String msg;

	public String code;

	@Override
	public String toString() {
		return "flag=" + flag + ", msg=" + msg + ", code=" + code;
	}
}
