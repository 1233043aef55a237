// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.analytics.error;

/** The outcome codes of the SDK's analytics (MEL) calls, each with a readable message. */
public enum MelErrorCode {
    ALL_OK("OK"),
    MEL_REGISTRATION_FAILED("Registration failed");

    private final String message;

    MelErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
