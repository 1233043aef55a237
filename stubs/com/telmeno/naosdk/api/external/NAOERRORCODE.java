// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** Why an SDK request failed. */
public enum NAOERRORCODE {
    GENERIC_ERROR
}
