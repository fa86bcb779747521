/*
 * Request failure, built empty, from message and status, or from a response; NetworkException
 * extends it.
 */
package com.calrero.swift.httpclient.error;

/**
 * 请求异常
 * 
 */

public class RequestException extends HttpException {

	public RequestException() {
		super();
	}

	public RequestException(java.lang.String detailMessage, int statusCode) {
		super(detailMessage, statusCode);
	}

	public RequestException(HttpResponse2 response) {
		super(response);
	}

}
