// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api.ble;

/** How an opening was triggered. */
public enum OpeningType {
    PROXIMITY,
    MOTION,
    SEAMLESS,
    APPLICATION_SPECIFIC,
    ENHANCED_TAP,
    UNKNOWN
}
