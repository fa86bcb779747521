package com.calrero.swift.httpclient.inters.impl;

import com.android.volley.Request;

/**
 * 请求方式, getResource() 为 Volley 的 Request.Method 值
 */
public enum RequestMethod {
	METHOD_POST(Request.Method.POST);

	private final int resource;

	RequestMethod(int resource) {
		this.resource = resource;
	}

	public int getResource() {
		return resource;
	}
}
