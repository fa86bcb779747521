/*
 * Stores the session key in the private SharedPreferences file named by PREFS_NAME and reads it
 * back, along with an integer user id; saveSessionKey writes only the sessionkey entry.
 */
package com.calrero.swift.net;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    /**
     * Not final, so reassigning it points all three methods at another preferences file.
     */
    public static String PREFS_NAME = "token_store";

    public static void saveSessionKey(Context context, String sessionKey){
        // commit() writes synchronously on the calling thread.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("sessionkey", sessionKey);
        editor.commit();
    }

    public static int getUserId(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no userid entry exists.
        int user_id = settings.getInt("userid", 0);
        return user_id;
    }

    public static String getSessionKey(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no key has been saved.
        return settings.getString("sessionkey","");
    }
}
