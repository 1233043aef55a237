// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** The outcome of a wake-up (geofence/site) registration or unregistration. */
public enum TNAOWAKEUP_REGISTER_STATUS {
    REGISTERED,
    REGISTERED_SITES_EVENTS,
    REGISTERED_GEOFENCES_EVENTS,
    REGISTER_ERROR,
    UNREGISTERED,
    UNREGISTER_ERROR
}
