/*
 * Raised when response data cannot be parsed; each of its five constructors passes straight to the
 * matching HttpException constructor.
 */
package com.calrero.swift.httpclient.error;

/**
 * 解析请求返回的数据时出现异常，抛出该异常
 *
 */
public class ParseException2 extends HttpException {

	public ParseException2() {
		super();
	}

	public ParseException2(java.lang.String detailMessage, int statusCode) {
		super(detailMessage, statusCode);
	}

	public ParseException2(int statusCode) {
		super(statusCode);
	}

	public ParseException2(String detailMessage) {
		super(detailMessage);
	}

	public ParseException2(HttpResponse2 response) {
		super(response);
	}

}
