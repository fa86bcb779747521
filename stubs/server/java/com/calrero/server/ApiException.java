package com.calrero.server;

/**
 * A refusal by the API server replacement: answered as {"flag":0,"msg":message,"code":code}, which the
 * app shows as the message.
 */
public class ApiException extends RuntimeException {

	public final String code;

	public ApiException(String message) {
		this("1", message);
	}

	public ApiException(String code, String message) {
		super(message);
		this.code = code;
	}
}
