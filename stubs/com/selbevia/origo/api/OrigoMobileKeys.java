// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api;

/** The phone's mobile keys; Target names where a key is kept. */
public interface OrigoMobileKeys {
    enum Target {
        SEOS_SDK
    }
}
