/*
 * Volley request that sends a fixed string as its body; Volley calls getBody and
 * getBodyContentType when sending, and StringRequest delivers the reply as a string.
 */
package com.calrero.xy.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

/**
 * A string request whose body is the prebuilt string given at construction, returned from
 * getBody.
 */
final class StringParamsRequest extends StringRequest {

	final String requestBody;

	StringParamsRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
		super(method, url, listener, errorListener);
		this.requestBody = requestBody;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// Encoded as UTF-8 to match the charset declared in getBodyContentType.
		return requestBody.getBytes(Charset.forName("UTF-8"));
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=UTF-8";
	}
}
