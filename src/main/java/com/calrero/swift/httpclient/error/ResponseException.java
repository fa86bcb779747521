/*
 * Server interface failure carrying a response or nothing; statusCode stays 0.
 */
package com.calrero.swift.httpclient.error;

/** 
 * 服务器端接口出现异常
 */
public class ResponseException extends HttpException {

	public ResponseException(HttpResponse2 response) {
		super(response);
	}

	public ResponseException() {
		super();
	}

}
