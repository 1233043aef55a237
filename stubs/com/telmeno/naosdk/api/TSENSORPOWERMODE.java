// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** The power mode a sensor runs in. */
public enum TSENSORPOWERMODE {
    LOW,
    HIGH
}
