// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.wallet.listener;

/** Told when the wallet card's status changed. */
public interface OrigoWalletCardStatusListener {
    void a();
}
