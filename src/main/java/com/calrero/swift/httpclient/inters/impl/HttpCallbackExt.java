/*
 * HttpCallback with one more hook, handlerWebLog, which takes a request's transfer statistics
 * together with its result and HttpException.
 */
package com.calrero.swift.httpclient.inters.impl;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.TransferStats;

/**
 * 带传输统计的回调
 */
public abstract class HttpCallbackExt<T> extends HttpCallback<T> {

	public abstract void handlerWebLog(TransferStats stats, T result, HttpException httpError);
}
