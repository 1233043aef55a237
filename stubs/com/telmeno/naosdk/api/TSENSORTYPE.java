// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** The kind of sensor a measurement comes from. */
public enum TSENSORTYPE {
    BLE,
    CELLINFO
}
