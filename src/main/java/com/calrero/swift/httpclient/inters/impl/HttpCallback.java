/*
 * Typed result callback for a request: onResponse receives the built result and status code, and
 * onErrorResponse receives the HttpException, both with the request's params. The constant codes
 * are negative, so none of them equals an HTTP status.
 */
package com.calrero.swift.httpclient.inters.impl;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.RequestParams;

/**
 * 请求结果回调
 */
public abstract class HttpCallback<T> {

	/** 无网络 */
	public static final int NO_WORKNET = -100;

	/** 重复提交 */
	public static final int REPEAT_REQUEST = -101;

	/** 文件上传失败 */
	public static final int FILES_ERROR = -102;

	/** 返回数据无法构造结果对象 */
	public static final int BUILE_OBJ_CLASSPARAM = -107;

	/** 指定的返回类型, 为空时使用请求的类型 */
	protected Class<?> mclazz;

	public Class<?> getMclazz() {
		return mclazz;
	}

	public abstract void onResponse(T result, int statusCode, RequestParams... params);

	public abstract void onErrorResponse(HttpException httpError, RequestParams... params);
}
