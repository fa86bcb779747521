/*
 * Null stays null; the explicit UTF-8 gives the same bytes whatever the device's default charset.
 */
package com.calrero.swift.net;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 请求参数中字符串的编码: UTF-8 文本的 Base64 (不换行)
 */
public class CodecUtil {

	public static String encode(String text) {
		return text == null ? null : Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
