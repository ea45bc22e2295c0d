/*
 * Wraps the application's SharedPreferences for typed reads and writes. Every write method opens
 * its own editor and calls commit, which writes to disk before returning, so each call is a
 * separate blocking save.
 */
package com.melvavio.app.wallet.util;

import android.content.SharedPreferences;

import com.melvavio.app.wallet.app.EBYApplication;

public class PreferenceHelper {


    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static SharedPreferences getPreferences() {
        return EBYApplication.getInstance().getPreferences();
    }

    public static String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public static String getStringOrDefault(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * The type is chosen from the runtime class. Anything other than Integer, Long, Boolean or
     * Float is cast to String, so a Double or any other object throws ClassCastException. A null
     * value reaches putString, which the platform treats like remove.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    /**
     * All given keys are removed in a single commit; calling with no keys still commits an empty
     * edit.
     */
    public static void remove(String... key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String k : key) {
            editor.remove(k);
        }
        editor.commit();
    }

    public static void putString(String key, String string) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, string);
        editor.commit();
    }
}
