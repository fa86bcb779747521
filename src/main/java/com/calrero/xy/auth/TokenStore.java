/*
 * Stores a Weibo access token's string and expiry time in a private preferences file and builds a
 * token from them again; both methods must use the same file name and keys.
 */
package com.calrero.xy.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between runs (its own preferences file).
 */
public class TokenStore {

    private static final String PREFERENCES_NAME = "weibo_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_time", token.getExpiresTime());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read already sees the token.
        editor.apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return new Oauth2AccessToken(preferences.getString("access_token", ""), preferences.getLong("expires_time", 0));
    }
}
