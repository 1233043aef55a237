// Stand-in for the NAO SDK's service helper (com.telmeno.helpers, not served): only the members the
// app calls, written from its callers.
package com.telmeno.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    /** Starts the service as a foreground service from Android 8 on, as a plain one before. */
    public static void startServiceWithSdkVersion(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** As above when foreground is set; a plain start otherwise. */
    public static void startServiceWithSdkVersion(Context context, Intent intent, boolean foreground) {
        if (foreground) {
            startServiceWithSdkVersion(context, intent);
        } else {
            context.startService(intent);
        }
    }
}
