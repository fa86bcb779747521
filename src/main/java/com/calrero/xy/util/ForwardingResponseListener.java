package com.calrero.xy.util;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Casts each response to String and passes it, with its request, unchanged to the wrapped
 * listener.
 */
final class ForwardingResponseListener implements Response.Listener {

	final Response.Listener delegate;

	ForwardingResponseListener(Response.Listener l) {
		delegate = l;
	}

	@Override
	public void onResponse(Object response, Request request) {
		deliverResponse((String) response, request);
	}

	public void deliverResponse(String response, Request<String> request) {
		delegate.onResponse(response, request);
	}

}
