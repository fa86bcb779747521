/*
 * Connection failure; the no-arg constructor leaves statusCode at 0, the other records message and
 * code.
 */
package com.calrero.swift.httpclient.error;

/**
 * 网络连接出现异常
 * 
 */
public class ConnectException extends HttpException {

	public ConnectException() {
		super();
	}

	public ConnectException(java.lang.String detailMessage, int statusCode) {
		super(detailMessage, statusCode);
	}
}
