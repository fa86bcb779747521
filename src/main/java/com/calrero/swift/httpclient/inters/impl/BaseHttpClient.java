/*
 * Holds the settings and per-request state that each request client builds on. The static fields
 * hold app-wide values that every client reads: default timeout, backoff multiplier, error tips,
 * the temporary image folder and shared headers. The instance fields hold one request's headers,
 * callback, context, result class, timeout and flags. Subclasses supply cancelRequest.
 */
package com.calrero.swift.httpclient.inters.impl;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 请求客户端的公共设置: 超时, 重试, 提示语, header, 回调和请求中的标记
 */
@SuppressWarnings("rawtypes")
public abstract class BaseHttpClient<T> implements com.calrero.swift.httpclient.inters.HttpCallback {

	/** 超时时间(毫秒), 0 表示使用默认的 10000 */
	public static int TIMEOUT = 0;

	public static float DEFAULT_BACKOFF_MULT = 1f;

	/** 无网络, 超时, 文件上传失败的提示语; 为空时使用默认提示 */
	public static String NETERRORTIP;

	public static String TIMEOUTTIP;

	public static String FILESERROR;

	/** 上传图片压缩后的临时目录 */
	public static String CAMERA_PATH = System.getProperty("java.io.tmpdir") + File.separator + "camera";

	/** 所有请求共用的 header */
	protected static Map<String, String> globalHeader;

	protected Map<String, String> headers;

	/**
	 * This is the impl package's HttpCallback, used raw, not the interface this class implements.
	 */
	protected HttpCallback callback;

	protected Context context;

	protected Class<T> classzInit;

	/** 本次请求的超时时间, 大于 0 时优先 */
	int reqtimeout = -1;

	private int retry = -1;

	private int connectiontimeout = 30000;

	private boolean isfinsh = true;

	private boolean repeatflag = true;

	public boolean isIsfinsh() {
		return isfinsh;
	}

	public void setIsfinsh(boolean isfinsh) {
		this.isfinsh = isfinsh;
	}

	public boolean isRepeatflag() {
		return repeatflag;
	}

	public void setRepeatflag(boolean repeatflag) {
		this.repeatflag = repeatflag;
	}

	public int getRetry() {
		return retry;
	}

	public int getConnectiontimeout() {
		return connectiontimeout;
	}

	public HttpCallback getCallback() {
		return callback;
	}

	public void setCallback(HttpCallback callback) {
		this.callback = callback;
	}

	/**
	 * UTF-8 bytes of str compressed with gzip
	 */
	public byte[] gzip(String str) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes("UTF-8"));
			// close finishes the gzip stream and writes its trailer; reading out before this would
			// give incomplete data.
			gzip.close();
		} catch (IOException e) {
			// On failure, the bytes written so far are returned, possibly none.
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	public abstract void cancelRequest();
}
