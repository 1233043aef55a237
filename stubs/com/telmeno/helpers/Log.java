// Stand-in for the NAO SDK's log helper (com.telmeno.helpers, not served): only the members the
// app calls, written from its callers. Everything goes to android.util.Log.
package com.telmeno.helpers;

import android.content.Context;

/** The SDK's log: errors and warnings always, the rest at debug level. */
public final class Log {
    private static final String TAG = "NaoSdk";

    private Log() {
    }

    public static void alwaysError(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void alwaysWarn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** Detailed trace lines. */
    public static void restricted(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void writeToLog(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void logDebugLine(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void logDebugLine(Context context, String message) {
        android.util.Log.d(TAG, message);
    }
}
