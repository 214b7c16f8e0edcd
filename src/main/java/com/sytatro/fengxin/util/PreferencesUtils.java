/*
 * Stores and reads String values in one private SharedPreferences file. getString returns null for
 * a key never stored, and putString writes in the background through apply.
 */
package com.sytatro.fengxin.util;

import android.content.Context;

public class PreferencesUtils {

    private static final String NAME = "preferences";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
