package com.calrero.xy.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Delayed work on the main thread (the splash timer); cancelAll drops whatever is still waiting,
 * as the home screen does once it has opened.
 */
public class DelayUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Context context, long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
