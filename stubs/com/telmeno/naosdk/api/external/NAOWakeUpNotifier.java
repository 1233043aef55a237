// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

import android.app.Notification;
import android.content.Context;

/**
 * The application's wake-up notifier: the SDK makes it by class name, gives it a context and tells
 * it when the phone enters or leaves a beacon, GPS or coverage area. By default it does nothing and
 * shows no notification.
 */
public abstract class NAOWakeUpNotifier {
    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Notification wakeUpNotification() {
        return null;
    }

    public void onEnterBeaconArea() {
    }

    public void onExitBeaconArea() {
    }

    public void onEnterGPSArea() {
    }

    public void onExitGPSArea() {
    }

    public void onExitCoverage() {
    }
}
