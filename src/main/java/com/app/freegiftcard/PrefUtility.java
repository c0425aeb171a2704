/*
 * Saves and reads int values by key in the default shared preferences, fetched from the given
 * context on every call.
 */
package com.app.freegiftcard;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the app's default SharedPreferences, so they last across restarts.
 */
public class PrefUtility {

    public static void setInteger(Context context, String key, int value) {
        // apply saves in the background; later reads through the same preferences see the value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
