// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's foreground service of the location alerts; start() asks Android to start it. */
public class OrigoAlertService extends Service {
    public static int flowState;
    public static int flowStep;

    public static void start(Context context, Notification notification) {
        context.startService(new Intent(context, OrigoAlertService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
