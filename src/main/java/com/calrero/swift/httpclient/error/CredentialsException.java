/*
 * Credentials problem whose getMessage returns fixed re-enter text whenever loginIntent is set,
 * otherwise the construction message, which is null for the no-arg and response constructors.
 */
package com.calrero.swift.httpclient.error;

import android.content.Intent;

/**
 * 认证信息问题异常
 * 
 */
public class CredentialsException extends HttpException {
	private Intent loginIntent;

	public CredentialsException() {
		super();
	}

	public CredentialsException(java.lang.String detailMessage, int statusCode) {
		super(detailMessage, statusCode);
	}

	public CredentialsException(HttpResponse2 response) {
		super(response);
	}

	public CredentialsException(String detailMessage) {
		super(detailMessage);
	}

	@Override
	public String getMessage() {
		String message;

		if (loginIntent != null) {
			message = "User needs to (re)enter credentials.";
		} else {
			message = super.getMessage();
		}

		return message;
	}

}
