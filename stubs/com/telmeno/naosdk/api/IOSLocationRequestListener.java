// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** Answers a request for the device's location with a fix. */
public abstract class IOSLocationRequestListener {
    public abstract void onLocationResponse(LocationFix fix, String provider);
}
