// Stand-in for the NAO SDK's preference helper (com.telmeno.helpers, not served): only the members
// the app calls, written from its callers. Values live in the SDK's own private preferences; the
// "secure" ones in a second private file (the stand-in does not encrypt them).
package com.telmeno.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefHelper {
    private static final String PREFS = "naosdk_prefs";
    private static final String SECURE_PREFS = "naosdk_secure_prefs";

    private PrefHelper() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context, PREFS).getString(key, defaultValue);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return prefs(context, PREFS).getBoolean(key, defaultValue);
    }

    /** A flag kept per application key. */
    public static boolean get(Context context, String key, String appKey, boolean defaultValue) {
        return prefs(context, PREFS).getBoolean(key + "." + appKey, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        prefs(context, PREFS).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context, PREFS).edit().putBoolean(key, value).apply();
    }

    public static String getSecure(Context context, String key, String defaultValue) {
        return prefs(context, SECURE_PREFS).getString(key, defaultValue);
    }

    public static void putSecure(Context context, String key, String value) {
        prefs(context, SECURE_PREFS).edit().putString(key, value).apply();
    }
}
