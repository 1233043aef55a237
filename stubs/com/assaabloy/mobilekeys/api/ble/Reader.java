// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/** A door reader seen by the phone. */
public class Reader {
    private final String name;
    private final int rssi;

    public Reader(String name, int rssi) {
        this.name = name;
        this.rssi = rssi;
    }

    public String address() {
        return name;
    }

    public int rssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "Reader{" + name + ", rssi=" + rssi + "}";
    }
}
