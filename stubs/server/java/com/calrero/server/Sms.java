package com.calrero.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SMS gateway the backend sends verification codes through: it prints each code
 * to the server's log instead of sending it, and keeps the last code per phone number.
 */
public final class Sms {

	private final Random random = new SecureRandom();
	private final Map<String, String> lastCodes = new ConcurrentHashMap<String, String>();

	/** Sends a new six-digit code to phone and returns it. */
	public String send(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		lastCodes.put(phone, code);
		System.out.println("[sms] " + phone + ": " + code);
		return code;
	}

	/** The last code sent to phone, or null. */
	public String lastCode(String phone) {
		return lastCodes.get(phone);
	}
}
