// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

/** Told how a data synchronisation of the SDK ended. */
public abstract class INAOSyncListener {
    public abstract void onSyncFailure(NAOERRORCODE errorCode, String info);

    public abstract void onSyncSuccess();
}
