package com.calrero.xy.config;

import android.text.TextUtils;

import com.calrero.xy.LPApplication;
import com.calrero.xy.session.SessionStore;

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
     * TextUtils.isEmpty treats null as empty, so this is false both when nothing is stored and
     * when an empty string was saved.
     */
    public static boolean hasCachedToken() {
        return ! TextUtils.isEmpty(getCachedToken());
    }

    public static int getCachedState() {
        return SessionStore.getUserKind(LPApplication.getInstance());
    }
}
