package com.calrero.swift.net;

public class VolleyErrorClassifier {
	/**
	 * The checks run in order, so an object matching several types gets the first code. Every
	 * unmatched error and the 656 branch both give -100.
	 */
	public static int getVolleyErrorCode(Object error) {

		int errorCode;

		if (error instanceof com.android.volley.TimeoutError) {
			errorCode = -910;
		} else if (isTimeoutOrAuthError(error)) {
			errorCode = -901;
		} else if (!isNetworkOrServerError(error)) {
			if (error instanceof com.android.volley.ParseError) {
				errorCode = -107;
			} else {
				errorCode = -100;
			}
		} else {
			errorCode = -100;
		}
		return errorCode;
	}

	private static boolean isNetworkOrServerError(Object error) {
		return error instanceof com.android.volley.NetworkError || error instanceof com.android.volley.NoConnectionError;
	}

	private static boolean isTimeoutOrAuthError(Object error) {
		return error instanceof com.android.volley.ServerError || error instanceof com.android.volley.AuthFailureError;
	}
}
