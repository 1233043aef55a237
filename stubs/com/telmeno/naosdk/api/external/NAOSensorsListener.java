// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** Told which phone setting the SDK needs turned on. */
public interface NAOSensorsListener {
    void requiresCompassCalibration();

    void requiresBLEOn();

    void requiresWifiOn();

    void requiresLocationOn();
}
