// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

/** Told when the device enters or leaves the beacon coverage of a site. */
public abstract class INAOCoverageClient {
    public abstract void onError(NAOERRORCODE errorcode, String reason);

    public abstract void onBeaconCoverageEnter(String beaconRegion);

    public abstract void onBeaconCoverageExit();

    public abstract void setEnterEventTimeout(int minutes);
}
