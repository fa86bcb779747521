/*
 * Volley request that decodes the response body with Gson into the class given at construction and
 * passes the decoded object to the success listener. parseNetworkResponse produces the Response
 * whose value Volley later hands to deliverResponse. The four-argument constructor defaults to
 * POST.
 */
package com.calrero.swift.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.google.gson.Gson;

public class GsonRequest<T> extends Request<T> {
	private final Gson mGson = new Gson();
	private Class<T> mClass;
	private final Listener<T> mListener;


	public GsonRequest(int method, String url, Class<T> clazz, Listener<T> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;
	}

	public GsonRequest(String url, Class<T> clazz, Listener<T> listener, ErrorListener errorListener) {
		this(Method.POST, url, clazz, listener, errorListener);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response volleyResponse = null;
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			System.out.print( "GsonRequest parseNetworkResponse :: "+ json);
			// Any exception, including a decoded object that fails the BaseResult cast, becomes a
			// ParseError, which goes to the error listener instead of mListener. parseCacheHeaders
			// gives Volley the cache entry taken from the response headers.
			volleyResponse = Response.success((BaseResult)mGson.fromJson(json, this.mClass), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e1) {
			System.out.print( "GsonRequest parseNetworkResponse Exception :: "+ e1.getMessage());
			System.out.print( "GsonRequest parseNetworkResponse Exception :: "+ e1.getLocalizedMessage());

			volleyResponse = Response.error(new ParseError(e1));
		}
		return volleyResponse;
	}

	@Override
	protected void deliverResponse(T response) {
		this.mListener.onResponse(response);
	}
}
