/*
 * Wraps one private SharedPreferences file with typed reads and writes. The keyless helpers open
 * it through the application instance and the others through the given Context; both reach the
 * same file because its name is fixed. Each write commits synchronously before returning. The
 * alias methods only forward, so a value saved under one method name is read back under the other.
 */
package com.calrero.xy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrero.xy.LPApplication;

/**
 * The app's one preferences store (the file swift.net.SharedPrefs also uses, where the device
 * uuid lives). Cached dictionaries (GET_CITYS, GET_LANGUAGE, getEducations, ...), push client id,
 * location, chosen city, search history and install time are written here under one name and
 * read under another (getString/getString4, putString/saveString).
 */
public class PrefsUtil {

    /**
     * Both prefs overloads open this name, so renaming it would start from an empty store and lose
     * every saved value.
     */
    public static final String FILE_NAME = "app_preferences";

    /**
     * Unlike the other keys this one is public and non-final, and no method in this class reads
     * it.
     */
    public static String installTimeKey = "install_time";

    /**
     * These keys are read and written only by the Context-taking city and history helpers below.
     */
    private static final String CITY_CODE_KEY = "city_code";
    private static final String CITY_POSITION_KEY = "city_position";
    private static final String SECONDARY_POSITION_KEY = "secondary_position";
    private static final String USER_HISTORY_KEY = "user_search_history";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The keyless helpers depend on LPApplication.getInstance() returning a live Context at the
     * time of the call.
     */
    private static SharedPreferences prefs() {
        return prefs(LPApplication.getInstance());
    }

    public static void saveString(String key, String value) {
        // commit() blocks until the value is written and returns whether it succeeded; that result
        // is dropped here and in every other writer.
        prefs().edit().putString(key, value).commit();
    }

    public static void putString(String key, String value) {
        saveString(key, value);
    }

    /**
     * defValue comes back when the key is absent; a key stored with putInt makes this throw
     * ClassCastException instead.
     */
    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static String getString4(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    public static void saveCityCode(Context context, String cityCode) {
        prefs(context).edit().putString(CITY_CODE_KEY, cityCode).commit();
    }

    public static String getCityCode(Context context) {
        return prefs(context).getString(CITY_CODE_KEY, "");
    }

    public static void saveCityPosition(Context context, int position) {
        prefs(context).edit().putInt(CITY_POSITION_KEY, position).commit();
    }

    public static int getCityPosition(Context context) {
        // -1 means no city has been picked yet, so callers must check it before using it as a list
        // index.
        return prefs(context).getInt(CITY_POSITION_KEY, -1);
    }

    public static int getSelectedCity(Context context) {
        return getCityPosition(context);
    }

    public static void saveSecondaryPosition(Context context, int position) {
        prefs(context).edit().putInt(SECONDARY_POSITION_KEY, position).commit();
    }

    public static int getSecondaryPosition(Context context) {
        // Defaults to 0, so the first area counts as selected until a position is saved.
        return prefs(context).getInt(SECONDARY_POSITION_KEY, 0);
    }

    public static void saveUserHistory(Context context, String history) {
        prefs(context).edit().putString(USER_HISTORY_KEY, history).commit();
    }

    public static String getUserHistory(Context context) {
        return prefs(context).getString(USER_HISTORY_KEY, "");
    }
}
