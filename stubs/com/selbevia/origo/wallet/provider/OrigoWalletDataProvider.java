// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.wallet.provider;

import com.selbevia.origo.provisioning.OrigoProvisioning;
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet SDK's data provider. No wallet is reachable here: a failed setup (g, d) is reported
 * through the callback's i(), an accepted one (e) through its f(). Its hidden strings are not
 * decoded (r gives an empty string).
 */
public class OrigoWalletDataProvider {
    public static final Logger o = LoggerFactory.getLogger("OrigoWalletDataProvider");

    /** Set while the card is being activated. */
    public boolean b;
    /** The card status listeners. */
    public final List<Object> c = new ArrayList<>();

    /** The SDK's dispatcher of its card activation; nothing to activate here. */
    public static void a(int selector, int complement, int identity, Object[] args) {
    }

    /** The SDK's check of its wallet state; nothing to check here. */
    public static void i() {
    }

    /** A hidden string of the SDK: not decoded, out[0] is empty. */
    public static void r(char key, int length, int offset, Object[] out) {
        out[0] = "";
    }

    public void g(String response, OrigoEndPointSetupCallback callback, OrigoProvisioning.SetupStatus status) {
        callback.i();
    }

    public void e(String applicationId, String response, OrigoEndPointSetupCallback callback) {
        callback.f();
    }

    public void d(String message, OrigoEndPointSetupCallback callback) {
        callback.i();
    }
}
