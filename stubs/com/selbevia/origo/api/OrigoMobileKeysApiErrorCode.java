// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** Why a mobile-keys call failed. */
public enum OrigoMobileKeysApiErrorCode {
    INVALID_INVITATION_CODE,
    ENDPOINT_NOT_SETUP,
    SDK_NOT_INITIALIZED,
    INTERNAL_ERROR;

    /** The error code for a failed reader-location (reader PSNs) request of HTTP status code. */
    public static OrigoMobileKeysApiErrorCode origoApiErrorCodeForReaderPSNs(int code) {
        return INTERNAL_ERROR;
    }
}
