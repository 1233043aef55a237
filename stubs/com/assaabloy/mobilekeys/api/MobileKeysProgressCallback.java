// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members the
// app and the SDK files of the first commit call or implement, written from their callers.
package com.assaabloy.mobilekeys.api;

/** Told of each step of a mobile-keys transaction as well as of its end. */
public interface MobileKeysProgressCallback extends MobileKeysCallback {
    void handleMobileKeysTransactionProgress(ProgressEvent progressEvent);
}
