// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.wallet;

import com.selbevia.origo.OrigoMobileKeysImpl;

/**
 * The wallet setup screen's state: the mobile keys it adds a card for and the provisioning
 * answer. No wallet screen exists here, so finish closes nothing.
 */
public class ClientOptions {
    public OrigoMobileKeysImpl mobileKeys;
    public Object provisionResponse;

    public void finish() {
    }
}
