// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

/** Told of the location fixes, fix status and errors of the location service. */
public abstract class INAOLocationClient {
    public abstract void onNewLocation(LocationFix fix);

    public abstract void onStatusChanged(TNAOFIXSTATUS status);

    public abstract void onError(NAOERRORCODE errorCode, String message);
}
