package com.calrero.swift.net;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context contextHolder = null;

    private static Toast toast = null;

    /**
     * 显示toast，默认长度为短
     *
     * @param context
     * @param text
     */
    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示toast
     *
     * @param context
     * @param text
     * @param showTimeLong
     *            值为 {@link Toast#LENGTH_LONG} or {@link Toast#LENGTH_SHORT}
     */
    public static void showToast(Context context, CharSequence text, int showTimeLong) {
        // Each call builds and shows a new Toast; earlier toasts are not cancelled.
        Toast.makeText(context, text, showTimeLong).show();
    }

}
