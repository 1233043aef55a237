// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members the
// app and the SDK files of the first commit call or implement, written from their callers.
package com.assaabloy.mobilekeys.api;

/** Told how a mobile-keys transaction ended. */
public interface MobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException e);
}
