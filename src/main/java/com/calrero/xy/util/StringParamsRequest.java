package com.calrero.xy.util;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A string request whose body is the prebuilt string given at construction, returned from
 * getStringParams.
 */
final class StringParamsRequest extends StringRequest {

	final String requestBody;

	StringParamsRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
		super(method, url, listener, errorListener);
		this.requestBody = requestBody;
	}

	@Override
	protected String getStringParams() throws com.android.volley.a_2 {
		return requestBody;
	}
}
