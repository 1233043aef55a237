/*
 * Declares a callback interface that extends OrigoMobileKeysCallback with two no-argument methods,
 * f and i.
 */
package com.selbevia.origo.wallet.listener;

import com.selbevia.origo.api.OrigoMobileKeysCallback;

public interface OrigoEndPointSetupCallback extends OrigoMobileKeysCallback {

    void f();

    void i();
}
