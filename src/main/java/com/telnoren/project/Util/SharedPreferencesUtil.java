/*
 * Static wrapper around one private preferences file named "telnoren". init must run before any
 * other call, as MyApplication does at startup, because every method uses the shared sp. Values
 * pass in and out as Object, and each call dispatches on the runtime type of the value or the
 * default.
 */
package com.telnoren.project.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. getValue returns the type of its default: String, Boolean, Integer or Long.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("telnoren", Context.MODE_PRIVATE);
    }

    public static Object getValue(String key, Object defValue) {
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // Any other default, null included, is read as a String. A default of another type throws
        // ClassCastException at the cast.
        return sp.getString(key, (String) defValue);
    }

    public static void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything that is not a Boolean, Integer or Long is stored as a String. apply writes
            // in the background without blocking the caller.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
