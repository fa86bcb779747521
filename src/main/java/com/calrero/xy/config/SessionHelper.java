/*
 * Gives static, Context-free access to session values through the LPApplication instance: most
 * methods go via SessionStore, while setUserId writes the "userid" preference key itself.
 */
package com.calrero.xy.config;

import android.content.Context;
import android.text.TextUtils;

import com.calrero.xy.LPApplication;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.CommonUtils;

public class SessionHelper {

    public static int getCachedCode() {
        return SessionStore.getUserId1(LPApplication.getInstance());
    }

    public static String getCachedToken() {
        return SessionStore.getDeviceSn(LPApplication.getInstance());
    }

    public static void setCachedToken(String token) {
        SessionStore.setDeviceSn(LPApplication.getInstance(), token);
    }

    /**
     * False for both a null and an empty token, since TextUtils.isEmpty treats them alike.
     */
    public static boolean hasCachedToken() {
        return ! TextUtils.isEmpty(getCachedToken());
    }

    public static int getCachedState() {
        return SessionStore.getUserKind(LPApplication.getInstance());
    }

    /**
     * Stores the user id as given, so logout's "" resets it to 0 (SessionStore.setUserId keeps
     * only ids above zero).
     */
    public static void setUserId(String userId) {
        // commit() writes synchronously and blocks the calling thread until the preferences are
        // saved.
        LPApplication.getInstance().getSharedPreferences(SessionStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt("userid", CommonUtils.parseDecimal(userId)).commit();
    }
}
