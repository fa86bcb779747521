/*
 * Reads telephony identifiers through LPApplication's context. The subscriber ID is cached in a
 * static field: getSubscriberId2 queries only while the cache is empty. readSubscriberId asks
 * TelephonyManager only when READ_PHONE_STATE is granted and otherwise returns whatever is cached.
 * Control characters are stripped from the value.
 */
package com.calrero.xy.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calrero.xy.LPApplication;

public class DeviceInfoUtils {

    private static Context appContext;

    private static String subscriberId;

    /**
     * Drops every ISO control character. For null input the NullPointerException is caught and ""
     * is returned, so a missing subscriber ID is cached as empty and queried again next time.
     */
    public static String filterControlChars(final String value) {
        String result = "";
        try {
            final char[] chars = value.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (!Character.isISOControl(chars[i])) {
                    result += String.valueOf(chars[i]);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static String getDeviceId3() {
        TelephonyManager tManager = (TelephonyManager) LPApplication.getContext()
                .getSystemService(LPApplication.getContext().TELEPHONY_SERVICE);
        String deviceId = tManager.getDeviceId();
        return deviceId;
    }

    static String readSubscriberId() {
        appContext = LPApplication.getContext();
        if (appContext != null
                && appContext
                        .checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            subscriberId = filterControlChars(((TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId());
        }
        return subscriberId;
    }

    public static String getSubscriberId2() {
        if (TextUtils.isEmpty(subscriberId)) {
            subscriberId = readSubscriberId();
        }
        return subscriberId;
    }

}
