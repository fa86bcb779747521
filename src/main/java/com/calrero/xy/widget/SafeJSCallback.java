package com.calrero.xy.widget;

import com.calrero.swift.c.b.a.a_2;

/**
 * Receiver for the encrypted login result produced in JSSafeWebView.
 */
public interface SafeJSCallback extends a_2 {

    /**
     * Called once per key of the returned JSON object, with the script version.
     */
    void onSuccess(String key, String value, String version);

    void onFailed();
}
