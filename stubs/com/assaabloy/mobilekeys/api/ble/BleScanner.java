// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/** The SDK's Bluetooth scanner that a trigger is attached to (the stand-in scans nothing). */
public class BleScanner {
}
