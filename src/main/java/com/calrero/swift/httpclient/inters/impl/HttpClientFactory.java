package com.calrero.swift.httpclient.inters.impl;

import java.util.Map;

/**
 * 创建请求客户端
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class HttpClientFactory {

	private static final HttpClientFactory INSTANCE = new HttpClientFactory();

	public static HttpClientFactory getInstance() {
		return INSTANCE;
	}

	public <T> BaseHttpClient<T> buildHttpClient(HttpCallbackExt<T> callback, Class<?> resultClass) {
		return new VolleyClient(null, callback, resultClass, null);
	}

	/**
	 * The TYPE_AQ client is served by the same Volley client, with the given headers.
	 */
	public <T> BaseHttpClient<T> buildAqueryHttpClient(HttpCallbackExt<T> callback, Class<?> resultClass, Map<String, String> headers) {
		return new VolleyClient(null, callback, resultClass, headers);
	}
}
