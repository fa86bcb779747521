/*
 * Collects request parameters in a map and turns them into the request JSON through
 * RequestSigner.buildHeaderJson.
 */
package com.calrero.swift.httpclient.inters;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestParams
 * 
 */
public class RequestParams {
	boolean ready = false;
	boolean encoded = false;
	HashMap<String, Object> params;
	String encodedParams;

	/**
	 * Null until addParams or encode first runs.
	 */
	public HashMap<String, Object> getParams() {
		return params;
	}

	public boolean isEncoded() {
		return encoded;
	}

	public String encode() {
		if (encoded) {
			return encodedParams;
		} else {
			// Creating the map here means a fresh instance encodes with an empty data object.
			if (params == null) {
				params = new HashMap<String, Object> ();
			}
			String result = RequestSigner.buildHeaderJson(params);
			return result;
		}
	}

	// 添加参数，一次性调用加入
	public RequestParams addParams(Map<String, Object> params) {
		// Clearing encoded makes the next encode rebuild; a repeated key overwrites the earlier
		// value, and a null or empty map changes nothing.
		if (encoded) {
			encoded = false;
		}

		if (this.params == null) {
			this.params = new HashMap<String, Object> ();
		}

		if (params != null && params.size() > 0) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				this.params.put(e.getKey(), e.getValue());
			}
		}
		return this;
	}
}
