// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.wallet.listener;

/** Told how adding the mobile key to the phone's wallet ended. */
public interface OrigoWalletSetupCallbackListener {
    void onSetupComplete();

    void onSetupFailed();
}
