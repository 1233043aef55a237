// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

/** The SDK's own name for an opening's outcome. */
public enum OrigoOpeningStatus {
    SUCCESS,
    FAILED;

    public static OrigoOpeningStatus openingStatus(OpeningStatus status) {
        return status == OpeningStatus.SUCCESS ? SUCCESS : FAILED;
    }
}
