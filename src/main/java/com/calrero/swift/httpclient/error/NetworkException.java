/*
 * Network failure; extends RequestException, so catching RequestException also catches it.
 */
package com.calrero.swift.httpclient.error;

/**
 * 网络请求异常
 * 
 */
public class NetworkException extends RequestException {

	public NetworkException() {
		super();
	}

	public NetworkException(java.lang.String detailMessage, int statusCode) {
		super(detailMessage, statusCode);
	}
}
