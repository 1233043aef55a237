// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** Told when the phone enters or leaves a geofence or a site. */
public interface NAOGeofenceListener extends NAOGeofencingListener {
    void onEnterGeofence(int type, String id);

    void onExitGeofence(int type, String id);

    void onEnterSite(String id);

    void onExitSite(String id);
}
