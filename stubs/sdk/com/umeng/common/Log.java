package com.umeng.common;

/**
 * Stand-in for the Umeng SDK's log helper (no registry serves the SDK): the one member the app calls, handed on
 * to Android's log.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
