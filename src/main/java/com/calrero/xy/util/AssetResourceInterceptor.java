/*
 * Answers a WebView resource request from the app's assets. interceptRequest takes a URL, picks a
 * MIME type from its suffix and serves the asset named by the URL's last path segment. A lazily
 * created singleton holds the application context used to open the assets.
 */
package com.calrero.xy.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

public class AssetResourceInterceptor {
	private Context context;
	private static AssetResourceInterceptor instance;

	private String encoding = "UTF-8";

	/**
	 * 懒汉式单例模式
	 * 
	 * @return 返回单例对象
	 */
	public static synchronized AssetResourceInterceptor getInstance() {
		// The method is synchronized, so concurrent first calls create only one instance.
		if (null == instance) {
			instance = new AssetResourceInterceptor();
			instance.context = com.calrero.xy.LPApplication.getInstance();
		}
		return instance;
	}

	public WebResourceResponse interceptRequest(String url) throws IOException, IllegalArgumentException {
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("url is null");
		}

		String mimType = guessMimeType(url);

		// Suffixes other than png, jpg, jpeg, ico, css and js are rejected here, including a URL
		// whose query string follows the suffix, such as app.js?v=2.
		if (TextUtils.isEmpty(mimType)) {
			throw new IllegalArgumentException("mimeType is null");
		}

		String[] perUrlArr = url.split("/");

		String fileName = perUrlArr[perUrlArr.length - 1];

		Log.e("", "shouldInterceptRequest fileName=" + fileName);

		InputStream inStream = context.getAssets().open(fileName);

		if (inStream != null) {
			// The UTF-8 encoding is passed for every type, images included.
			WebResourceResponse resourceResponse = new WebResourceResponse(mimType, encoding, inStream);

			return resourceResponse;
		}

		return null;
	}

	/**
	 * 处理png/jpg/jpeg/js/css/ico后缀，其它类型返回空字符串
	 * 
	 * @param url
	 *            请求链接
	 * @return 根据链接猜测的mimeType
	 */
	private String guessMimeType(String url) {
		String type = "";
		if (!TextUtils.isEmpty(url)) {
			if (url.endsWith(".png")) {
				type = "image/png";
			} else if (url.endsWith(".jpg") || url.endsWith(".jpeg")) {
				type = "image/jpeg";
			} else if (url.endsWith(".ico")) {
				type = "image/x-icon";
			} else if (url.endsWith(".css")) {
				type = "text/css";
			} else if (url.endsWith(".js")) {
				type = "text/javascript";
			}
		}
		return type;
	}
}
