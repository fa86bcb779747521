/*
 * Receives JSSafeWebView's outcomes: one onSuccess per result key with the script version, or
 * onFailed.
 */
package com.calrero.xy.widget;

public interface SafeJSCallback {

    void onSuccess(String key, String value, String version);

    void onFailed();
}
