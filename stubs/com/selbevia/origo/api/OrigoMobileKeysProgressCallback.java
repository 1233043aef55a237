// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/**
 * Told how a mobile-keys transaction (setup, update, start-up) goes: e(progress) on each step,
 * g(error) when it fails, handleMobileKeysTransactionCompleted() when it succeeds.
 */
public interface OrigoMobileKeysProgressCallback {
    void e(e_2 progress);

    void g(OrigoMobileKeysException exception);

    void handleMobileKeysTransactionCompleted();
}
