package com.calrero.swift.httpclient.inters.impl;

import com.android.volley.n;
import com.android.volley.v;
import com.calrero.swift.httpclient.inters.RequestParams;

/**
 * Adds typed success and error callbacks, each also receiving the request params.
 */
public abstract class VolleyCallback<T> extends HttpCallback {
	
	public abstract void onResponse(T mResult,n<String> response, RequestParams... params);
	public abstract void onErrorResponse(v error, RequestParams... params);
}
