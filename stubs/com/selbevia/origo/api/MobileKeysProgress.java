// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api;

import com.assaabloy.mobilekeys.api.ProgressEvent;

/** A step of a running transaction as the Origo callbacks see it. */
public class MobileKeysProgress extends e_2 {
    public MobileKeysProgress(ProgressEvent event) {
        super(OrigoProgressType.STARTED);
    }
}
