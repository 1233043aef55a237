// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api.ble;

/** How eagerly readers are scanned for. */
public enum OrigoScanMode {
    OPTIMIZE_PERFORMANCE,
    OPTIMIZE_POWER
}
