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

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Request subclass to handle multipart forms in Volley.
 */
public class MultipartGsonRequest<T> extends Request<T> implements MultipartParams {

	private Class<T> mClass;
	private final Listener<T> mListener;
	/**
	 * The file and string maps are turned into parts only when no multipart entity is set, so
	 * addFileUpload and addStringUpload have no effect once setMultipartEntity has given one.
	 */
	private Map<String, File> fileUploads = new HashMap<String, File>();
	private Map<String, String> stringUploads = new HashMap<String, String>();
	private MultipartEntity multipartEntity;
	private Gson mGson = new Gson();
	/**
	 * Connect timeout in milliseconds; MultipartHttpStack skips it only when it is -1.
	 */
	private int connectionTimeout = 30000;
	public MultipartGsonRequest(int method, String url, Class<T> clazz, Listener<T> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;
	}

	public void setConnectionTimeout(int connectionTimeout){
		this.connectionTimeout = connectionTimeout;
	}

	@Override
	public String getBodyContentType() {
		// Returning null stops MultipartHttpStack from adding its own Content-Type. The entity it
		// sends, given or built from the maps, carries the boundary in its getContentType.
		return null;
	}

	@Override
	public MultipartEntity getMultipartEntity() {
		return multipartEntity;
	}

	public void setMultipartEntity(MultipartEntity entity) {
		this.multipartEntity = entity;
	}

	/**
	 * Without an explicit method the request is sent as POST.
	 */
	public MultipartGsonRequest(String url, Class<T> clazz, Listener<T> listener, ErrorListener errorListener) {
		this(Method.POST, url, clazz, listener, errorListener);
	}
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response volleyResponse = null;
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// The parsed value is cast to BaseResult, so mClass has to be a BaseResult subtype.
			volleyResponse = Response.success((BaseResult)mGson.fromJson(json, this.mClass), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e1) {
			// Only a charset failure becomes an error response here; other exceptions leave this
			// method.
			volleyResponse = Response.error(new ParseError(e1));
		}

		return volleyResponse;
	}



	@Override
	protected void deliverResponse(T response) {
		this.mListener.onResponse(response);
	}

	/**
	 * A second upload under the same param replaces the first, because these are HashMaps.
	 */
	public void addFileUpload(String param, File file) {
		fileUploads.put(param, file);
	}

	public void addStringUpload(String param, String content) {
		stringUploads.put(param, content);
	}

	@Override
	public Map<String, File> getFileUploads() {
		return fileUploads;
	}

	@Override
	public Map<String, String> getStringUploads() {
		return stringUploads;
	}

	@Override
	public int getConnectTimeOut() {
		return connectionTimeout;
	}

}
