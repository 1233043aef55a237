// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

/** The SDK's own name for how an opening was triggered. */
public enum OrigoOpeningType {
    PROXIMITY,
    MOTION,
    SEAMLESS,
    APPLICATION_SPECIFIC,
    ENHANCED_TAP,
    UNKNOWN;

    public static OrigoOpeningType openingType(OpeningType type) {
        return type == null ? UNKNOWN : valueOf(type.name());
    }
}
