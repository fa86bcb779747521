/*
 * Declares a Volley-specific callback that receives the parsed result with its Request, or a
 * VolleyError, along with the request parameters.
 */
package com.calrero.swift.httpclient.inters.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.calrero.swift.httpclient.inters.RequestParams;

public abstract class VolleyCallback<T> extends HttpCallback {
	
	public abstract void onResponse(T mResult,Request<String> response, RequestParams... params);
	public abstract void onErrorResponse(VolleyError error, RequestParams... params);
}
