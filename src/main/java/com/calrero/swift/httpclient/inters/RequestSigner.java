/*
 * Builds the JSON body for each request from static client fields plus the caller's parameters.
 * setClient stores id and device type, then refresh reloads version, guid and channel through
 * SwiftApplication.getInstance(); until then the fields hold their empty and zero defaults.
 * buildHeaderJson adds session key, stored device UUID and channel, then the view_id and data part
 * from buildDataJson.
 */
package com.calrero.swift.httpclient.inters;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calrero.swift.application.SwiftApplication;
import com.calrero.swift.net.CodecUtil;
import com.calrero.swift.net.SessionStore;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.xy.util.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 *  构造请求参数JSON
 * 
 */
public class RequestSigner {

	/**
	 * version name ， for example 1.0
	 */
	public static String versionName = "";

	/**
	 * version code
	 */
	public static int versionCode = 0;

	/**
	 * client id
	 */
	public static int clientId = 0;

	/**
	 * client device type
	 */
	public static int devType = 0;

	/**
	 * application guid, the subscriber id of the device
	 */
	public static String appGuid = "";

	/**
	 * application channel code from the UMENG_CHANNEL meta-data
	 */
	public static String channelCode = "";

	/**
	 * request signature
	 */
	public static String signInfo = "";

	/**
	 * Key read through SharedPrefs.getString3, with an empty default, for device_uuid.
	 */
	public static String DEVICE_UUID_KEY = "device_uuid";

	/**
	 * set client id and device type
	 */
	public static void setClient(int clientId, int devType) {
		RequestSigner.clientId = clientId;
		RequestSigner.devType = devType;
		// Version values are always reread; guid and channel only while still empty.
		refresh();
	}

	public static void refresh() {
		versionName = getVersionName(SwiftApplication.getInstance());
		versionCode = getVersionCode(SwiftApplication.getInstance());
		appGuid = getAppGuid();
		channelCode = getChannelCode(SwiftApplication.getInstance());
	}

	public static String getVersionName(Context context) {
		try {
			String pkName = context.getPackageName();
			String versionName = context.getPackageManager().getPackageInfo(
					pkName, 0).versionName;
			return versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Empty when the package manager cannot find the app's own package; getVersionCode
		// likewise yields 0.
		return "";
	}

	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			String pkName = context.getPackageName();
			versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getAppGuid() {
		// The subscriber ID is read only while appGuid is empty, so if permission was denied a
		// later call tries again.
		if (TextUtils.isEmpty(appGuid)) {
			appGuid = readSubscriberId();
		}
		return appGuid;
	}

	/**
	 * Keeps each character that is not an ISO control character, e.g. "12\t3" gives "123"; a null
	 * value throws inside the try and yields an empty string.
	 */
	public static String stripControlChars(String value) {
		String imei = "";
		try {
			char[] chars = value.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				if (!Character.isISOControl(chars[i])) {
					imei += String.valueOf(chars[i]);
				}
			}
		} catch (Exception e) {
		}

		return imei;
	}

	static String readSubscriberId() {
		// Requires the application instance and READ_PHONE_STATE; otherwise the current appGuid is
		// returned unchanged. It also writes the static appGuid directly.
		if (SwiftApplication.getInstance() != null
				&& SwiftApplication.getInstance().checkCallingOrSelfPermission(
						Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager phoneManager = (TelephonyManager) SwiftApplication
					.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			appGuid = stripControlChars(phoneManager.getSubscriberId());
		}
		return appGuid;
	}

	public static String getChannelCode(Context context) {
		String channelCode = "";

		try {
			// A non-empty cached code skips the meta-data lookup; an empty one, whether unset or
			// cached from a missing key or absent meta-data, triggers a fresh lookup.
			if (!TextUtils.isEmpty(RequestSigner.channelCode)) {
				channelCode = RequestSigner.channelCode;
			} else {
				PackageManager pm = context.getPackageManager();
				ApplicationInfo applicationInfo = pm.getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = applicationInfo.metaData;
				if (bundle != null) {
					channelCode = bundle.getString("UMENG_CHANNEL");
					channelCode = channelCode == null ? "" : channelCode;
					RequestSigner.channelCode = channelCode;
				}
			}

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return channelCode;
	}

	/**
	 * client_id and the other text fields are quoted while version_code and dev_type are bare,
	 * e.g. clientId 3 and devType 1 give "client_id":"3" and "dev_type":1. params must be non-null
	 * because buildDataJson reads its key set.
	 */
	static String buildHeaderJson(HashMap<String, Object> params) {

		StringBuilder jsonBuilder = new StringBuilder();
		jsonBuilder.append("{\"client_id\":\"").append(clientId)
				.append("\",").append("\"version\":\"").append(versionName)
				.append("\",").append("\"signinfo\":\"").append(signInfo)
				.append("\",").append("\"version_code\":").append(versionCode)
				.append(",").append("\"dev_type\":").append(devType)
				.append(",").append("\"app_guid\":\"").append(appGuid)
				.append("\",").append("\"user_token\":\"")
				.append(SessionStore.getSessionKey(SwiftApplication.getInstance()))
				.append("\",").append("\"device_uuid\":\"")
				.append(SharedPrefs.getString3(DEVICE_UUID_KEY, ""))
				.append("\",").append("\"channel_code\":\"")
				.append(getChannelCode(SwiftApplication.getInstance()))
				.append("\", ").append(buildDataJson(params)).append("}");

		return jsonBuilder.toString();
	}

	/**
	 * Returns "view_id":"<user id>","data":{...} without outer braces, for buildHeaderJson to
	 * embed.
	 */
	private static String buildDataJson(HashMap<String, Object> params) {

		StringBuilder jsonBuilder = new StringBuilder();
		// 构造JSON字符串
		jsonBuilder.append("\"").append("data").append("\"").append(":");
		jsonBuilder.append("{");
		Set<String> keys = params.keySet();
		Iterator<String> it = keys.iterator();
		Gson gson = new Gson();
		while (it.hasNext()) {
			String key = it.next();
			Object value = params.get(key);
			// These five types go in unquoted; others such as Short take the Gson branch.
			boolean isPrimitive = (value instanceof Integer
					|| value instanceof Long || value instanceof Float
					|| value instanceof Double || value instanceof Boolean);
			if (isPrimitive) {
				jsonBuilder.append("\"").append(key).append("\"").append(":")
						.append(value).append(",");
			} else {
				if (value instanceof String) {
					// Strings are encoded with CodecUtil and quoted, a null result becoming empty;
					// a null value matches no test and Gson writes null.
					String base64encode = CodecUtil.encode((String) value);
					jsonBuilder.append("\"").append(key).append("\"")
							.append(":").append("\"")
							.append(base64encode == null ? "" : base64encode)
							.append("\"").append(",");
				} else {
					jsonBuilder.append("\"").append(key).append("\"")
							.append(":").append(gson.toJson(value)).append(",");
				}
			}
		}
		// Each entry ends with a comma, so the last is dropped; with no keys the check keeps the
		// opening brace. E.g. {a=1} gives {"a":1}.
		if (!keys.isEmpty()) {
			jsonBuilder.deleteCharAt(jsonBuilder.length() - 1);
		}
		jsonBuilder.append("}");
		// view_id 放在 data 之前
		StringBuilder viewIdBuilder = new StringBuilder("");
		viewIdBuilder.append("\"").append("view_id").append("\"").append(":")
				.append("\"")
				.append(SessionStore.getUserId(SwiftApplication.getInstance()))
				.append("\"").append(",");
		String sumStr = viewIdBuilder + jsonBuilder.toString();

		// Any text null, e.g. from a null user id or value, is only logged; the string is returned
		// as built.
		if (sumStr.contains("null")) {
			LogUtils.error("VolleyTools 参数错误提示  getFoo sumStr ：： "
					+ sumStr);
		}

		return sumStr;
	}
}
