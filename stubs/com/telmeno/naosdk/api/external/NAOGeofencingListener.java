// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** Told of the alerts the geofencing service fires. */
public interface NAOGeofencingListener extends NAOErrorListener {
    void onFireNaoAlert(NaoAlert alert);
}
