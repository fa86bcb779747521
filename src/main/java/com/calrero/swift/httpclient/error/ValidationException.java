/*
 * Validation failure with an optional message; statusCode stays 0.
 */
package com.calrero.swift.httpclient.error;

public class ValidationException extends HttpException {

	public ValidationException() {
		super();
	}

	public ValidationException(String detailMessage) {
		super(detailMessage);
	}
}
