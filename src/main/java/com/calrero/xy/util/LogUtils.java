/*
 * Writes to android.util.Log only when AppConfig.isDebug() is true and the call's fixed priority
 * is at least level, where debug is 1, info 2 and error 4. With the default level of 6 none of
 * them pass, so level must first be lowered, for example to 1 to allow all three. The one-argument
 * forms use a fixed tag, and the log-prefixed methods just forward.
 */
package com.calrero.xy.util;

import android.content.Context;

public class LogUtils {
    public static int level = 6;

    private static Context appContext = null;

    public static void debug(String info) {
        debug("tongdao_tag", info);
    }

    /**
     * 同道App调试日志
     * @param info
     */
    public static void debug(String tag, String info) {
        if (1 >= level && isLoggable()) {
            android.util.Log.d(tag, info);
        }
    }

    /**
     * App同道信息日志
     * @param info
     */
    public static void info(String info) {
        info("tongdao_tag", info);
    }

    public static void info(String tag, String info) {
        if (2 >= level && isLoggable()) {
            android.util.Log.i(tag, info);
        }
    }

    /**
     * 同道App错误日志
     * @param info
     */
    public static void error(String info) {
        error("tongdao_tag", info);
    }

    public static void error(String tag, String info) {
        if (4 >= level && isLoggable()) {
            // A null message is logged as "info null" under the default tag instead of the
            // caller's tag.
            if (info != null) {
                android.util.Log.e(tag, info);
            } else {
                android.util.Log.e("tongdao_tag", "info null");
            }
        }
    }

    public static void logDebug(String tag, String info) {
        debug(tag, info);
    }

    public static void logInfo(String tag, String info) {
        info(tag, info);
    }

    public static void logError(String tag, String info) {
        error(tag, info);
    }

    private static boolean isLoggable() {
        return AppConfig.isDebug();
    }

}
