/*
 * Supplies a log value chosen by selector when invoked: 0 gives the endpoint-not-setup text, 1
 * returns Kotlin's Unit, 2 the info-database name text, and any other value the
 * refresh-token-ignored text.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.locker2.CacheHolder;
import rx.EventChannel;

public final class EndpointSetupMessage implements Function0 {
    public final int selector;

    public EndpointSetupMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch(selector) {
            case 0: return ">>>>>HID Endpoint is not setup. Do nothing";
            case 1: return Unit.INSTANCE;
            case 2: {
                EventChannel logger = CacheHolder.INSTANCE.getCache();
                return "provideBelbeToInfoDatabase: name = \"BelbeToInfoDatabase.db\"";
            }
            default: return "authenticate: ignoring refresh token request";
        }
    }
}
