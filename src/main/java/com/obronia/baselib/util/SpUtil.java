/*
 * Static access to one private SharedPreferences file named after the package. init must run
 * before any other method, because they all read the field it sets; CLApplication.onCreate calls
 * it.
 */
package com.obronia.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void remove(String key) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a remove or put already sees the change.
        preferences.edit().remove(key).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
