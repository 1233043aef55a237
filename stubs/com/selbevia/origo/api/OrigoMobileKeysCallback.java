// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api;

/** Told how a mobile-keys call ended. */
public interface OrigoMobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void onTransactionFailed(OrigoMobileKeysException exception);
}
