/*
 * Reads boolean switches from the assets file config.properties and caches each as a string in a
 * static field, so the file is read once per flag. init loads all three; each load method returns
 * the cached value when its field is non-empty, and Boolean.valueOf turns only a case-insensitive
 * "true" into true.
 */
package com.calrero.xy.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

	public static String debugFlag = "";
	public static String saveLogFlag = "";
	public static String printLoggerFlag = "";

	public static void init(Context context) {
		loadDebugFlag(context);
		loadSaveLogFlag(context);
		loadPrintLoggerFlag(context);
	}

	public static boolean loadDebugFlag(Context context) {
		if (!"".equals(debugFlag)) {
			return Boolean.valueOf(debugFlag);
		}
		// A missing key or a failed read stores null, which is not "", so later calls return false
		// without reading the file again.
		debugFlag = readConfigValue(context, "IS_DEBUG");
		return Boolean.valueOf(debugFlag);
	}

	public static boolean loadSaveLogFlag(Context context) {
		if (!"".equals(saveLogFlag)) {
			return Boolean.valueOf(saveLogFlag);
		}
		saveLogFlag = readConfigValue(context, "IS_SAVE_LOG");
		// Saving logs defaults to on when the key is absent or its trimmed value is empty.
		if (TextUtils.isEmpty(saveLogFlag)) {
			saveLogFlag = "true";
		}
		return Boolean.valueOf(saveLogFlag);
	}

	public static boolean loadPrintLoggerFlag(Context context) {
		if (!"".equals(printLoggerFlag)) {
			return Boolean.valueOf(printLoggerFlag);
		}
		printLoggerFlag = readConfigValue(context, "IS_PRINT_LOGGER");
		return Boolean.valueOf(printLoggerFlag);
	}

	/**
	 * 获取配置文件属性值
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String readConfigValue(Context context, String key) {
		// The file is reopened and parsed on every call; any exception, including a missing file,
		// yields null.
		try (InputStream in = context.getAssets().open("config.properties")) {
			String result = null;
			Properties config = new Properties();
			config.load(in);
			result = config.getProperty(key);
			if (result != null)
				result = result.trim();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only reads the cached field, so it returns false until loadDebugFlag or init has run.
	 */
	public static boolean isDebug() {
		if (!TextUtils.isEmpty(debugFlag))
			return Boolean.valueOf(debugFlag);
		else
			return false;
	}
}
