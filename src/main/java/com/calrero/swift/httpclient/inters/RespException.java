/*
 * Carries the failed request's message and status code, and keeps the original exception as its
 * cause.
 */
package com.calrero.swift.httpclient.inters;

import com.calrero.swift.httpclient.error.HttpException;

/**
 * 请求失败, 交给 Callback.onException
 */
public class RespException extends HttpException {

	public RespException(HttpException cause) {
		super(cause.getMessage(), cause.statusCode);
		initCause(cause);
	}
}
