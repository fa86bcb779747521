/*
 * Holds one response's status code, raw body bytes, header map and from-cache flag; the array and
 * map are stored as given.
 */
package com.calrero.swift.httpclient.error;

import java.util.Map;

public class HttpResponse2 {

	public final int statusCode;

	public final byte[] body;

	public final Map<String, String> headers;

	public final boolean fromCache;

	public HttpResponse2(int statusCode, byte[] body,
			Map<String, String> headers, boolean fromCache) {
		this.statusCode = statusCode;
		this.body = body;
		this.headers = headers;
		this.fromCache = fromCache;
	}



}
