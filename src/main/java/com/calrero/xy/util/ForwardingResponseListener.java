package com.calrero.xy.util;

import com.android.volley.Response;

/**
 * Casts each response to String and passes it unchanged to the wrapped
 * listener.
 */
final class ForwardingResponseListener implements Response.Listener {

	final Response.Listener delegate;

	ForwardingResponseListener(Response.Listener l) {
		delegate = l;
	}

	@Override
	public void onResponse(Object response) {
		deliverResponse((String) response);
	}

	public void deliverResponse(String response) {
		delegate.onResponse(response);
	}

}
