// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members
// the app calls, written from its callers. No reader or phone radio is touched.
package com.assaabloy.mobilekeys.api;

/** Switches the reader connection modes; the stand-in only records them. */
public class ReaderConnectionController {
    private boolean hceEnabled;

    public void enableHce() {
        hceEnabled = true;
    }
}
