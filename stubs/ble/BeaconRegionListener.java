// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package ble;

/** Told when the device leaves the beacon region. */
public interface BeaconRegionListener {
    void onExitRegion();
}
