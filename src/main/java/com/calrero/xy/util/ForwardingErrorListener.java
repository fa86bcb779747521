/*
 * Volley error listener that passes each error unchanged to the listener it wraps;
 * VolleyTools.postJson uses it.
 */
package com.calrero.xy.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ForwardingErrorListener implements Response.ErrorListener {
	final Response.ErrorListener delegate;

	ForwardingErrorListener(Response.ErrorListener l) {
		delegate = l;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		delegate.onErrorResponse(error);
	}
}
