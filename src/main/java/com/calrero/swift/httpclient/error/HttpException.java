/*
 * Base of the request exceptions. response is null except in the response constructor, and that
 * constructor leaves statusCode at 0 instead of copying response.statusCode.
 */
package com.calrero.swift.httpclient.error;

/**
 * Base class of the HTTP request exceptions
 */
public class HttpException extends Exception {

	public final HttpResponse2 response;
	public int statusCode;

	public HttpException(int statusCode) {
		this.response = null;
		this.statusCode = statusCode;
	}

	public HttpException() {
		this.response = null;
	}

	public HttpException(HttpResponse2 response) {
		this.response = response;
	}

	public HttpException(String detailMessage) {
		super(detailMessage);
		this.response = null;
	}

	public HttpException(java.lang.String detailMessage, int statusCode) {
		super(detailMessage);
		this.statusCode = statusCode;
		this.response = null;
	}
}
