// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** The step a running mobile-keys transaction has reached. */
public enum OrigoProgressType {
    STARTED,
    KEYS_UPDATED,
    FINISHED
}
