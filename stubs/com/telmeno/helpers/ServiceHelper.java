// Stand-in for the NAO SDK's service helper (com.telmeno.helpers, not served): only the member the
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
}
