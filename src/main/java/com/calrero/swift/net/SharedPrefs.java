/*
 * Static string storage over Android SharedPreferences. A single getInstance call records the
 * Context used by every later read and write. getString3 and putString3 use the default file name,
 * while getString2 and putString2 take the file name as an argument.
 */
package com.calrero.swift.net;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private static SharedPrefs instance = null;
    private static Context appContext = null;
    private static String defaultFileName = "app_preferences";

    /**
     * Only the first call's context is kept; later arguments are ignored.
     */
    public static SharedPrefs getInstance(Context Context) {
        if (instance == null) {
            instance = new SharedPrefs(Context);
        }
        return instance;
    }

    private SharedPrefs(Context context) {
        this(context, defaultFileName );
    }

    private SharedPrefs(Context context, String defaultFileName) {
        appContext = context;
        SharedPrefs.defaultFileName = defaultFileName;
    }

    public static String getString3(String key, String defValue){
        return getString2(getDefaultFileName(), key, defValue);
    }
    public static boolean putString3(String key, String value){
        return putString2(getDefaultFileName(), key, value);
    }
    public static String getString2(String prefFile, String key, String defValue){
        // Until getInstance has run, reads return defValue and writes return false.
        if((instance == null) || (appContext == null)) return defValue;

        SharedPreferences preferences = appContext.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        return preferences.getString(key,defValue);
    }
    public static boolean putString2(String prefFile,String key, String value){
        if((instance == null) || (appContext == null)) return false;

        SharedPreferences preferences = appContext.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        // apply saves to disk in the background, so true means the change was queued, not that it
        // was written.
        preferences.edit().putString(key, value).apply();
        return true;
    }

    private static  String getDefaultFileName() {
        return defaultFileName;
    }

}
