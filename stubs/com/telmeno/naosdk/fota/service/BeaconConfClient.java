// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.fota.service;

/** Told of a beacon's firmware update (DFU) progress, completion and failure, by device address. */
public interface BeaconConfClient {
    void onDfuProgress(String deviceAddress, int percent);

    void onDfuComplete(String deviceAddress);

    void onDfuError(String deviceAddress);
}
