// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** The power mode the SDK services run in. */
public enum TPOWERMODE {
    LOW,
    HIGH
}
