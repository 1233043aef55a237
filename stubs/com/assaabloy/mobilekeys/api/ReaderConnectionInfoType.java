// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api;

/** The security of a reader session. */
public enum ReaderConnectionInfoType {
    SECURE_CHANNEL,
    PLAIN
}
