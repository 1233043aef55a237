// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

import java.util.ArrayList;

/** Registers the GPS geofences of a provider with the platform. */
public abstract class IGPSGeofencingManager {
    public abstract void registerGPSGeofences(ArrayList geofenceOSList, String provider);
}
