// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers. No positioning engine or site database ships
// here: the engine knows no geofence, site or location.
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.content.Intent;

import com.telmeno.helpers.ServiceHelper;

/**
 * The running SDK service: getService() is null until startService has been asked once; it holds
 * the SDK context.
 */
public final class NaoServiceManager {
    private static NaoServiceManager service;

    private final NaoContext naoContext;

    private NaoServiceManager(Context context) {
        naoContext = new NaoContext(context.getApplicationContext());
    }

    public static synchronized NaoServiceManager getService() {
        return service;
    }

    /** Starts the application's service component and makes the SDK context on first use. */
    public static synchronized void startService(Context context, Class<?> component) {
        if (service == null) {
            service = new NaoServiceManager(context);
        }
        if (component != null) {
            ServiceHelper.startServiceWithSdkVersion(context, new Intent(context, component));
        }
    }

    public NaoContext getNaoContext() {
        return naoContext;
    }
}
