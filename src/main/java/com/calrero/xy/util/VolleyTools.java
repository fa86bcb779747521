/*
 * Sends JSON POST requests through one shared Volley queue. postJson builds the body with
 * buildRequestBody, which joins client, version, device and session fields with the data section
 * from buildDataSection, then queues a StringParamsRequest whose listeners forward to the
 * caller's. With no network, the caller's error listener gets a NoConnectionError at once and
 * nothing is queued.
 */
package com.calrero.xy.util;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.LPApplication;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.config.SessionHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 类描述：VolleyTools,Volley请求类
 */
public class VolleyTools {

	private static volatile RequestQueue mRequestQueue = null;
	private static com.android.volley.toolbox.ImageLoader imageLoader = null;

	/**
	 * 类描述 :获取Volley队列
	 * 
	 * @return
	 */
	private final static RequestQueue getRequestQueue() {
		// Double-checked locking on the volatile field creates the queue once even when first
		// calls race; the queue uses the application context.
		if (mRequestQueue == null) {
			synchronized (VolleyTools.class) {
				if (mRequestQueue == null) {
					mRequestQueue = Volley.newRequestQueue(LPApplication.getInstance());
				}
			}
		}
		return mRequestQueue;
	}

	public static Request<String> postJson(String url, HashMap<String, Object> map,
			final Response.Listener<String> listener, final Response.ErrorListener eListener) {

		String postBodyJson = buildRequestBody(map);

		if (!CommonUtils.isNetworkConnected(LPApplication.getInstance())) {
			eListener.onErrorResponse(new com.android.volley.NoConnectionError());
			return null;
		}
		// An empty URL returns null without calling either listener.
		if (!TextUtils.isEmpty(url)) {
			StringParamsRequest postRequest = new StringParamsRequest(Request.Method.POST, url, new ForwardingResponseListener(listener),
					new ForwardingErrorListener(eListener), postBodyJson);
			return getRequestQueue().add(postRequest);
		}
		return null;
	}

	public static String buildRequestBody(HashMap<String, Object> map) {

		// Header values are concatenated between quotes without escaping, while version_code and
		// dev_type go in unquoted. The result has the shape {"client_id":…,"channel_code":"",
		// "view_id":…,"data":{…}}.
		String jsonstr = "{" + "\"client_id\":\"" + ApiEndpoints.clientCode + "\"," + "\"version\":\""
				+ RequestSigner.getVersionName(LPApplication.getInstance()) + "\"," + "\"version_code\":"
				+ RequestSigner.getVersionCode(LPApplication.getInstance()) + "," + "\"dev_type\":" + ApiEndpoints.protocolVersion + "," + "\"app_guid\":\"" + DeviceInfoUtils.getSubscriberId2()
				+ "\"," + "\"user_token\":\"" + SessionHelper.getCachedToken() + "\"," + "\"device_uuid\":\"" + SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, "")
				+ "\"," + "\"channel_code\":\"\", " + buildDataSection(map) + "}";

		return jsonstr;

	}

	/**
	 * data value
	 * 
	 * @param map
	 * @return
	 */

	private static String buildDataSection(HashMap<String, Object> map) {

		StringBuilder sumStr = new StringBuilder(); // 拼装 data
		sumStr.append("\"").append("data").append("\"").append(":");

		sumStr.append("{");
		Set<String> dataKey = map.keySet();
		Iterator<String> iterator = dataKey.iterator();

		com.google.gson.Gson gson = new com.google.gson.Gson();
		while (iterator.hasNext()) {
			String ikey = iterator.next();
			Object ivalue = map.get(ikey);
			if (ivalue == null) {
				LogUtils.error("VolleyTools getfoo value == null");
				continue;
			}
			LogUtils.info("VolleyTools getfoo value 0 :: " + ivalue.toString());
			// Numbers and booleans go in through toString, unquoted; strings and other objects go
			// through Gson, which quotes and escapes them. Every entry ends with a comma, and
			// HashMap order decides the key order.
			if (ivalue instanceof Integer || ivalue instanceof Long || ivalue instanceof Float || ivalue instanceof Double || ivalue instanceof Boolean) {
				sumStr.append("\"").append(ikey).append("\"").append(":").append(ivalue).append(",");
			} else if (ivalue instanceof String) {
				sumStr.append("\"").append(ikey).append("\"").append(":").append(gson.toJson(ivalue)).append(",");
			} else {
				sumStr.append("\"").append(ikey).append("\"").append(":").append(gson.toJson(ivalue)).append(",");
			}

		}

		// The user token closes the data object when present, reusing the preceding comma; without
		// it the last character, which after a written entry is its trailing comma, is deleted.
		// For {id=5} and token t this gives {"id":5,"user_token":"t"}, and without a token
		// {"id":5}.
		if (!dataKey.isEmpty()) {
			if (!TextUtils.isEmpty(SessionHelper.getCachedToken())) {
				sumStr.append("\"").append("user_token").append("\"").append(":").append("\"").append(SessionHelper.getCachedToken()).append("\"");
			} else {
				sumStr.deleteCharAt(sumStr.length() - 1);
			}
		} else {
			if (!TextUtils.isEmpty(SessionHelper.getCachedToken()))
				sumStr.append("\"").append("user_token").append("\"").append(":").append("\"").append(SessionHelper.getCachedToken()).append("\"");
		}
		sumStr.append("}");
		StringBuilder viewIdSb = new StringBuilder("");
		viewIdSb.append("\"").append("view_id").append("\"").append(":").append("\"").append(SessionHelper.getCachedCode()).append("\"");
		viewIdSb.append(",");
		viewIdSb.append(sumStr.toString());
		String sumStr_end = viewIdSb.toString();
		// Only logs; the body is returned unchanged even when it contains the text null anywhere,
		// such as a null view code or token written out as that word.
		if (sumStr_end.contains("null")) {
			LogUtils.error("VolleyTools 参数错误提示  getFoo sumStr ：： " + sumStr_end);
		}
		return sumStr_end;
	}

}
