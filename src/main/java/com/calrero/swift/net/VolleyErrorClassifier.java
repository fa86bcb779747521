package com.calrero.swift.net;

import com.calrero.swift.httpclient.inters.impl.HttpCallback;

public class VolleyErrorClassifier {
	/**
	 * The checks run in order, so an object matching several types gets the first code. Every
	 * unmatched error and the 656 branch both give NO_WORKNET.
	 */
	public static int getVolleyErrorCode(Object error) {

		int errorCode;

		if (error instanceof com.android.volley.TimeoutError) {
			errorCode = -910;
		} else if (isTimeoutOrAuthError(error)) {
			errorCode = -901;
		} else if (!isNetworkOrServerError(error)) {
			if (error instanceof com.android.volley.ParseError) {
				errorCode = HttpCallback.BUILE_OBJ_CLASSPARAM;
			} else {
				errorCode = HttpCallback.NO_WORKNET;
			}
		} else {
			errorCode = HttpCallback.NO_WORKNET;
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
