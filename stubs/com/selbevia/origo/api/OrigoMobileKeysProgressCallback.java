// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/**
 * Told how a mobile-keys transaction (setup, update, start-up) goes: e(progress) on each step,
 * g(error) when it fails, handleMobileKeysTransactionCompleted() when it succeeds.
 */
public interface OrigoMobileKeysProgressCallback extends OrigoMobileKeysCallback {
    void e(e_2 progress);

    void g(OrigoMobileKeysException exception);

    void handleMobileKeysTransactionCompleted();

    /** The SDK's own name for g. */
    @Override
    default void onTransactionFailed(OrigoMobileKeysException exception) {
        g(exception);
    }

    /** The SDK's own name for e. */
    default void onTransactionProgress(MobileKeysProgress progress) {
        e(progress);
    }
}
